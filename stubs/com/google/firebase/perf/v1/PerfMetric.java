// Stand-in for Firebase Performance's PerfMetric: one string, written as protobuf field 1.
package com.google.firebase.perf.v1;

import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Firebase's PerfMetric is a generated protobuf message made through a builder, not from a string.
 */
public class PerfMetric {
    public final String value;

    public PerfMetric(String value) {
        this.value = value;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ProtobufEncoder.writeField1(out, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
