// Stand-in for the MeiQia chat SDK's MQConfig (com.meiqia.meiqiasdk.util): settings of the conversation screen.
package com.meiqia.meiqiasdk.util;

public final class MQConfig {
    private MQConfig() {
    }

    public static final class ui {
        /** The back arrow of the conversation screen; 0 keeps the system's. */
        public static int backArrowIconResId;

        private ui() {
        }
    }
}
