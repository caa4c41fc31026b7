/*
 * Holds this package's C2D_MESSAGE permission name as a constant.
 */
package mikey.photoeditor.boyphotoeditor;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "mikey.photoeditor.boyphotoeditor.permission.C2D_MESSAGE";

        public permission() {
        }
    }
}
