/*
 * Holds a list of UseCase objects together with optional GroupSettings. Groups are built by a
 * Builder that collects use cases in order and refuses to build an empty group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Preconditions;

/**
 * 有效的UseCase组合
 **/

public final class UseCaseGroup {
    @NonNull
    private final List<UseCase> useCases;
    @Nullable
    private final GroupSettings config;

    /**
     * The list is kept by reference, not copied. Only build() checks that it is non-empty; this
     * constructor does not.
     */
    public UseCaseGroup(@Nullable GroupSettings config, @NonNull List<UseCase> useCases) {
        this.config = config;
        this.useCases = useCases;
    }

    @NonNull
    public List<UseCase> getUseCases() {
        return useCases;
    }

    @Nullable
    public GroupSettings getConfig() {
        return config;
    }

    /** UseCaseGroup构造类 */
    public static final class Builder {
        private final List<UseCase> useCases = new ArrayList<>();
        private GroupSettings config;

        /** 添加useCase到UseCaseGroup中 */
        @NonNull
        public Builder addUseCase(@NonNull UseCase useCase) {
            useCases.add(useCase);
            return this;
        }

        /** 建立UseCaseGroup */
        @NonNull
        public UseCaseGroup build() {
            // An empty builder throws IllegalArgumentException here. config stays null if
            // setConfig was never called.
            Preconditions.checkArgument(!useCases.isEmpty(), "UseCase must not be empty.");
            // The group keeps the Builder's own list, so use cases added to the Builder after
            // build also show up in that group.
            return new UseCaseGroup(config, useCases);
        }

        /** 设置UseCaseGroup配置 */
        @NonNull
        public Builder setConfig(@NonNull GroupSettings config) {
            this.config = config;
            return this;
        }
    }
}
