// Stand-in for VideoProcessor's VideoProgressListener (com.hw.videoprocessor.util): progress of a processing job, 0 to 1.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
