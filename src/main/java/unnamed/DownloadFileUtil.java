package unnamed;

import java.io.File;

/** The file an update APK downloads into: ApkFileUtil's temp file for that name. */
public class DownloadFileUtil {
    public static File getDownloadFile(String name) {
        return ApkFileUtil.getTempApkFile(name);
    }
}
