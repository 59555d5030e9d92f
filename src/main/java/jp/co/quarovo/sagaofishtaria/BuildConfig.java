package jp.co.quarovo.sagaofishtaria;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
