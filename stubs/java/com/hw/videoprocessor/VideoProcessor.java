// Stand-in for VideoProcessor (com.hw.videoprocessor). Re-encoding video is not rebuilt: process() copies the input to
// the output unchanged, reporting its progress; the requested output size is kept but not applied.
package com.hw.videoprocessor;

import android.content.Context;
import android.net.Uri;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoProcessor {
    private VideoProcessor() {
    }

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context context;
        private Uri input;
        private String output;
        private int outWidth;
        private int outHeight;
        private VideoProgressListener listener;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(Uri input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor outWidth(int width) {
            outWidth = width;
            return this;
        }

        public Processor outHeight(int height) {
            outHeight = height;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unlike the library, which decodes and re-encodes the video track with MediaCodec, this
         * stub never parses the container, so the output file matches the input byte for byte,
         * whatever its format.
         */
        public void process() throws IOException {
            long total = -1;
            try (android.content.res.AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(input, "r")) {
                if (fd != null) total = fd.getLength();
            }
            try (InputStream in = context.getContentResolver().openInputStream(input);
                 OutputStream out = new FileOutputStream(output)) {
                if (in == null) throw new IOException("cannot read " + input);
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null && total > 0) listener.onProgress(Math.min(0.99f, done / (float) total));
                }
            }
            if (listener != null) listener.onProgress(1f);
        }
    }
}
