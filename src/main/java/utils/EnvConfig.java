package utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 应用环境配置类
 */
public class EnvConfig {

    /**
     * The one setting that points the app at another back end: a Java system property naming a
     * properties file with {@code url} (host of every server below) and {@code publicKey} /
     * {@code privateKey} (Base64 RSA pair). Unset, the literals below stay the hosts.
     */
    public static final String SETTING = "broker.stub";

    private static String loadedFrom;
    private static Properties loaded;

    /** The value of {@code key} in the file that the setting names, or null when it is unset. */
    public static synchronized String setting(String key) {
        String path = System.getProperty(SETTING);
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (!path.equals(loadedFrom)) {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(path)) {
                p.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(SETTING + ": " + e.getMessage(), e);
            }
            loaded = p;
            loadedFrom = path;
        }
        return loaded.getProperty(key);
    }

    private static String host(String literal) {
        String url = setting("url");
        return url != null ? url : literal;
    }

    /**
     * Every flag is a fixed literal; the hosts are literals too unless the setting names others.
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
        return host("https://api.trade-host.example");
    }

    public static String getBaseApiUrl() {
        return getApiHost();
    }

    public static String getStaticHost() {
        return host("https://static.trade-host.example");
    }

    /** H5 app pages and the open-account status host. */
    public static String getBaseH5Url() {
        return getStaticHost();
    }

    /**
     * Uses http and ends with '#', so any path appended after it lands in the URL fragment.
     */
    public static String getStaticWebUrl() {
        return host("http://static.trade-host.example") + "/trs/#";
    }

    public static String getBaseTrsH5Url() {
        return getStaticWebUrl();
    }

    public static String getBrokerHost() {

        return host("https://trs.trade-portal.example");
    }

    public static String getLocalHost(){
        return host("http://192.168.1.107:8080");
    }
}
