/*
 * A static facade over the GrowthPush singleton. It turns an integer environment code into the
 * library's environment and debug flag, and returns an empty token when no client exists.
 */
package quarovo.growthpush;

import android.content.Context;

import com.growthpush.model.Client;
import com.growthpush.model.Environment;

public class GrowthPush {
    /**
     * These are the integer codes callers pass as environment; only the production code is
     * compared.
     */
    private static final int ENVIRONMENT_DEVELOPMENT = 0;
    private static final int ENVIRONMENT_PRODUCTION = 1;

    /**
     * Only 1 selects production with debugging off; 0 or any other value, such as 7, falls through
     * to development with debugging on.
     */
    public static void initialize(final Context context, final int applicationId, final String secret, final int environment) {
        Environment environmentType = Environment.development;
        boolean debugFlag = true;
        if (environment == ENVIRONMENT_PRODUCTION) {
            environmentType = Environment.production;
            debugFlag = false;
        }
        com.growthpush.GrowthPush.getInstance().initialize(context, applicationId, secret, environmentType, debugFlag);
    }

    /**
     * Each remaining method passes its arguments unchanged to the singleton returned by
     * getInstance.
     */
    public static void register(final String senderId) {
        com.growthpush.GrowthPush.getInstance().register(senderId);
    }

    public static void trackEvent(final String eventName) {
        com.growthpush.GrowthPush.getInstance().trackEvent(eventName);
    }

    public static void trackEvent(final String eventName, final String metadata) {
        com.growthpush.GrowthPush.getInstance().trackEvent(eventName, metadata);
    }

    public static void setTag(final String key) {
        com.growthpush.GrowthPush.getInstance().setTag(key);
    }

    public static void setTag(final String key, final String value) {
        com.growthpush.GrowthPush.getInstance().setTag(key, value);
    }

    public static void setDeviceTags() {
        com.growthpush.GrowthPush.getInstance().setDeviceTags();
    }

    public static String getToken() {
        Client client = com.growthpush.GrowthPush.getInstance().getClient();
        // A null client yields an empty string rather than a null dereference.
        return (client == null) ? "" : client.getToken();
    }
}
