/*
 * Contract for copying or moving a file from src to dest, with each call tagged by a biztag
 * string.
 */
package unnamed;

import java.io.File;

public interface FileOperations {
    public void copyFile(String biztag,File src,File dest);
    public void moveFile(String biztag,File src,File dest);
}
