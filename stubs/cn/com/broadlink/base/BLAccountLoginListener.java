// Stand-in for the SDK's login listener type: what BLLet.Controller.getLoginListener() hands to
// BLAccount.addLoginListener, so the device controller learns the session of the logged-in user.
package cn.com.broadlink.base;

public interface BLAccountLoginListener {

    void onLogin(BLLoginResult result);

    void onLogout();
}
