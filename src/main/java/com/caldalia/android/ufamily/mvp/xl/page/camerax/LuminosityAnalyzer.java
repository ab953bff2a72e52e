/*
 * Computes the mean brightness of each camera frame from its first plane, reports it to a
 * listener, then closes the frame.
 */
package com.caldalia.android.ufamily.mvp.xl.page.camerax;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

final class LuminosityAnalyzer implements ImageAnalysis.Analyzer {

    private final Function1<? super Double, Unit> listener;

        public LuminosityAnalyzer(Function1<? super Double, Unit> listener) {
            this.listener = listener;
        }

        /**
         * Rewinds first so the whole plane is copied from its start, whatever position earlier
         * reads left.
         */
        private byte[] readBytes(ByteBuffer buffer) {
            ((Buffer) buffer).rewind();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }

        @Override
        public void analyze(ImageProxy image) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = readBytes(buffer);
            Collection<Integer> destination = new ArrayList<>(data.length);

            for (byte item : data) {
                // Masks to unsigned, so byte -1 counts as 255 rather than -1.
                destination.add(item & 255);
            }

            // average of the unsigned pixel values of the first plane
            double luma = CollectionsKt.averageOfInt(destination);
            this.listener.invoke(luma);
            // Closing the frame lets CameraX deliver the next one to this analyzer.
            image.close();
        }
}
