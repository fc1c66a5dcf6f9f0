/*
 * A two-level holder: action says what to do, and the nested TokenType names the token and its
 * user type. Both levels store strings as given, so an action other than the two named ones passes
 * through unchecked.
 */
package cn.com.broadlink.unify.libs.notification.model;

/**
 * One push switch action ("favor" turns push on, "quitfavor" off) on one token.
 */
public class ManageTypeInfo {

    /**
     * No constant or enum restricts this value, so callers spell the action string themselves.
     */
    private String action;
    private TokenType tokentype;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public TokenType getTokentype() {
        return tokentype;
    }

    public void setTokentype(TokenType tokentype) {
        this.tokentype = tokentype;
    }

    /**
     * The push token an action applies to, and its user type.
     */
    public static class TokenType {

        private String touser;
        private String tousertype;

        public String getTouser() {
            return touser;
        }

        public void setTouser(String touser) {
            this.touser = touser;
        }

        public String getTousertype() {
            return tousertype;
        }

        public void setTousertype(String tousertype) {
            this.tousertype = tousertype;
        }
    }
}
