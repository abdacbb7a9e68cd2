// Stand-in for Firebase Messaging's ProtoEncoderDoNotUse: ENCODER is its encoder.
package com.google.firebase.messaging;

import com.google.firebase.encoders.proto.ProtobufEncoder;

public class ProtoEncoderDoNotUse {
    public static final ProtobufEncoder ENCODER = new ProtobufEncoder();
}
