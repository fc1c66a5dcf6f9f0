package cn.com.broadlink.unify.libs.error_code;

public final class R {
    private R() {
        // no instance
    }
}
