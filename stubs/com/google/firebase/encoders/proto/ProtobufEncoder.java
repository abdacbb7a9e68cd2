// Stand-in for Firebase's ProtobufEncoder: a message's one string as field 1.
package com.google.firebase.encoders.proto;

import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class ProtobufEncoder {
    public void encode(OutputStream out, Object message) throws IOException {
        // Any message that is not a MessagingClientEventExtension throws ClassCastException here,
        // while Firebase's encoder handles any type registered with it.
        writeField1(out, ((MessagingClientEventExtension) message).value);
    }

    // tag 0x0A (field 1, length-delimited), the varint length, then the UTF-8 bytes
    public static void writeField1(OutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(0x0A);
        int length = bytes.length;
        while (length >= 0x80) {
            out.write(length & 0x7F | 0x80);
            length >>>= 7;
        }
        out.write(length);
        out.write(bytes);
    }
}
