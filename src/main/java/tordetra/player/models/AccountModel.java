package tordetra.player.models;

/**
 * The signed-in subtitle account: its token authorises downloads.
 */
public class AccountModel {
    private String token;

    public String getToken() { return token; }
}
