/*
 * Immutable pair of a file and an integer progress with value semantics, so two instances with
 * equal file and progress compare and hash alike.
 */
package app.common.ui;

import java.io.File;
import java.util.Objects;

public final class AvatarData {

    public final File file;
    public final int progress;

    public AvatarData(File file, int progress) {
        this.file = file;
        this.progress = progress;
    }

    public String toString() {
        return "AvatarData(file=" + file + ", progress=" + progress + ')';
    }

    public int hashCode() {
        // A null file hashes as 0; for example, a null file with progress 40 hashes to 40.
        return (file == null ? 0 : file.hashCode()) * 31 + progress;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AvatarData)) {
            return false;
        } else {
            AvatarData that = (AvatarData) other;
            if (!Objects.equals(file, that.file)) {
                return false;
            } else {
                return progress == that.progress;
            }
        }
    }

}
