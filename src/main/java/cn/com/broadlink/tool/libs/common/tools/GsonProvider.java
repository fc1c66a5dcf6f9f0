package cn.com.broadlink.tool.libs.common.tools;

import com.bumptech.glide.g_2;
import com.google.gson.Gson;

/**
 * Holder for Gson access; the constructor is private, so INSTANCE is the only instance.
 */
public final class GsonProvider {
    public static final GsonProvider INSTANCE = new GsonProvider();
    private static final r8.e_2 gsonDelegate = g_2.t(new e_2(0));

    /**
     * Builds a new Gson on every call; getGson returns the one held by gsonDelegate.
     */
    public static Gson provideGson() {
        return createGson();
    }

    private GsonProvider() {
    }

    private static final Gson createGson() {
        return new Gson();
    }

    public final com.google.gson.Gson getGson() {
        return (Gson) gsonDelegate.getValue();
    }
}
