package access;

import tordetra.player.models.AppInfoModel;

public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /** Without stored app info, or with a restricted account, films and series are not offered. */
    public static boolean hasLimitedAccess(AppInfoModel appInfo) {
        return appInfo == null || appInfo.isIs_restricted();
    }
}
