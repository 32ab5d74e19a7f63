package unnamed;

/** A banner page showing a local image (a mipmap id): the home tab's placeholders. */
public class ImageBannerHolderCreator extends BannerHolderCreator {
}
