/*
 * Exposes the app's custom C2D_MESSAGE permission name as a constant.
 */
package jp.co.quarovo.sagaofishtaria;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jp.co.quarovo.sagaofishtaria.permission.C2D_MESSAGE";
    }
}
