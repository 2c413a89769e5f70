package utils;

/**
 * 应用环境配置类
 */
public class EnvConfig {

    /**
     * Every flag and host is a fixed literal, so changing environment means editing these return
     * values.
     */
    public static boolean isReleaseBuild() {
        return true;
    }

    public static boolean isLoggingEnabled() {
        return true;
    }

    public static boolean isMockEnabled() {
        return false;
    }

    public static String getApiHost() {
        return "https://api.trade-host.example";
    }


    public static String getStaticHost() {
        return "https://static.trade-host.example";
    }

    /**
     * Uses http and ends with '#', so any path appended after it lands in the URL fragment.
     */
    public static String getStaticWebUrl() {
        return "http://static.trade-host.example/trs/#";
    }

    public static String getBrokerHost() {

        return "https://trs.trade-portal.example";
    }

    public static String getLocalHost(){
        return "http://192.168.1.107:8080";
    }
}
