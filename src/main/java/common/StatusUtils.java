package common;

/**
 * DataState's status codes: 1 SUCCESS, 2 ERROR, 3 LOADING.
 */
public final class StatusUtils {
    private static final String[] NAMES = {"SUCCESS", "ERROR", "LOADING"};

    private StatusUtils() {
    }

    public static void checkStatus(int status, String name) {
        if (status < 1 || status > NAMES.length) {
            throw new IllegalArgumentException(name + " is not a status code: " + status);
        }
    }

    public static String statusName(int status) {
        return NAMES[status - 1];
    }

    public static String appendTail(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
