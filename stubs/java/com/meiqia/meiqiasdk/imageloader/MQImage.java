// Stand-in for the MeiQia chat SDK's MQImage (com.meiqia.meiqiasdk.imageloader): holds the image loader the chat uses.
package com.meiqia.meiqiasdk.imageloader;

public final class MQImage {
    private static MQImageLoader imageLoader;

    private MQImage() {
    }

    public static void setImageLoader(MQImageLoader loader) {
        imageLoader = loader;
    }

    public static MQImageLoader getImageLoader() {
        return imageLoader;
    }
}
