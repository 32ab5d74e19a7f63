package unnamed;

/** ModifyPwdActivity's names for the change-password contract ProfileContract. */
public interface ModifyPwdContract {
    interface View extends ProfileContract.View {
    }

    interface Model extends ProfileContract.Model {
    }
}
