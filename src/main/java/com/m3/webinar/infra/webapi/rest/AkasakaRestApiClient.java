/*
 * Declares a Retrofit API with three suspending calls under /api/auth/v1: a GET returning a byte
 * array, a POST that sends LoginParams and yields LoginResponse, and a DELETE with no result. The
 * two nested classes are kotlinx.serialization models whose Companion hands out a singleton
 * $serializer. That serializer's descriptor fixes element names and indices. serialize opens a
 * structure and calls writeSelf, while deserialize reads elements, sets one bit per index in a
 * seen mask, and passes the mask to a marker constructor that throws MissingFieldException for any
 * absent element.
 */
package com.m3.webinar.infra.webapi.rest;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Unit;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each method takes a Continuation and returns Object, the JVM form of a Kotlin suspend function,
 * so Retrofit runs it as a coroutine call; the leading slash resolves each path against the host
 * rather than appending it to the base URL path.
 */
public interface AkasakaRestApiClient {

    /**
     * The result type is a raw byte array rather than one of the serializable classes below.
     */
    @GET("/api/auth/v1/login-public-key.der")
    Object getLoginPublicKey(Continuation<? super byte[]> continuation);

    /**
     * The request body and the result are the two serializable classes declared below.
     */
    @POST("/api/auth/v1/login")
    Object login(@Body LoginParams loginParams, Continuation<? super LoginResponse> continuation);

    /**
     * Sends no body and resumes with Unit, so the response carries no data to the caller.
     */
    @DELETE("/api/auth/v1/logout")
    Object logout(Continuation<? super Unit> continuation);

    @Serializable
    final class LoginParams {

        /**
         * Callers obtain the serializer through Companion.serializer(), which always returns the
         * same $serializer instance.
         */
        public static final LoginParams.Companion Companion = new LoginParams.Companion(null);

        /**
         * All three fields are final, set only by the constructors, and map to serial elements 0,
         * 1 and 2 in this order.
         */
        private final String loginId;

        private final String encryptedPassword;

        private final int serviceId;

        public static final class Companion {
            private Companion() {
            }

            /**
             * The marker argument is ignored; it only makes this constructor distinct from the
             * private one, and the static field above passes null.
             */
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final KSerializer<LoginParams> serializer() {
                return $serializer.INSTANCE;
            }
        }

        // Used by the serializer; bit n of seen is set when element n was decoded.
        public LoginParams(int seen, String loginId, String encryptedPassword, int serviceId, SerializationConstructorMarker serializationConstructorMarker) {
            // Bits are checked in index order, so the exception names the first absent element:
            // seen = 5 (binary 101) passes loginId and then fails on encryptedPassword.
            if (1 != (seen & 1)) {
                throw new MissingFieldException("loginId");
            } else {
                this.loginId = loginId;
                if ((seen & 2) == 0) {
                    throw new MissingFieldException("encryptedPassword");
                }
                this.encryptedPassword = encryptedPassword;
                if ((seen & 4) == 0) {
                    throw new MissingFieldException("serviceId");
                }
                this.serviceId = serviceId;
            }
        }

        /**
         * Constructor for callers; Kotlin's parameter checks throw when either string is null, and
         * serviceId is stored without any range check.
         */
        public LoginParams(String loginId, String encryptedPassword, int serviceId) {
            Intrinsics.checkNotNullParameter(loginId, "loginId");
            Intrinsics.checkNotNullParameter(encryptedPassword, "encryptedPassword");
            this.loginId = loginId;
            this.encryptedPassword = encryptedPassword;
            this.serviceId = serviceId;
        }

        /**
         * Writes elements 0 to 2 in descriptor order; the encoder must already be inside the
         * structure, which serialize opens before calling this and closes afterwards.
         */
        public static final void writeSelf(LoginParams self, CompositeEncoder compositeEncoder, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(compositeEncoder, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

            compositeEncoder.encodeStringElement(serialDesc, 0, self.loginId);
            compositeEncoder.encodeStringElement(serialDesc, 1, self.encryptedPassword);
            compositeEncoder.encodeIntElement(serialDesc, 2, self.serviceId);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoginParams)) {
                return false;
            }
            LoginParams loginParams = (LoginParams) obj;
            if (!Intrinsics.areEqual(this.loginId, loginParams.loginId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.encryptedPassword, loginParams.encryptedPassword)) {
                return false;
            }
            // Equality covers all three fields, matching the fields hashed below.
            return this.serviceId == loginParams.serviceId;
        }

        @Override
        public int hashCode() {
            // Combines the fields with multiplier 31: string hashes h1 and h2 with serviceId 7
            // give (h1*31 + h2)*31 + 7, and int overflow wraps silently.
            return (((this.loginId.hashCode() * 31) + this.encryptedPassword.hashCode()) * 31) + this.serviceId;
        }

        @Override
        public String toString() {
            return "LoginParams(loginId=" + this.loginId + ", encryptedPassword=" + this.encryptedPassword + ", serviceId=" + this.serviceId + ')';
        }

        /**
         * Stateless serializer; INSTANCE and descriptor are each assigned once in the static block
         * and shared by every caller.
         */
        public static final class $serializer implements GeneratedSerializer<LoginParams> {

            public static final $serializer INSTANCE;

            public static final SerialDescriptor descriptor;

            static {
                $serializer loginParamsSerializer = new $serializer();
                INSTANCE = loginParamsSerializer;
                // The descriptor is named by the qualified class path and declares 3 elements; the
                // addElement order fixes the indices 0, 1 and 2 used by writeSelf and deserialize,
                // and false marks each element as not optional.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.m3.webinar.infra.webapi.rest.AkasakaRestApiClient.LoginParams", loginParamsSerializer, 3);
                pluginGeneratedSerialDescriptor.addElement("loginId", false);
                pluginGeneratedSerialDescriptor.addElement("encryptedPassword", false);
                pluginGeneratedSerialDescriptor.addElement("serviceId", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            private $serializer() {
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE};
            }

            @Override // kotlinx.serialization.DeserializationStrategy
            public LoginParams deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDesc = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
                String loginId;
                String encryptedPassword;
                int serviceId;
                int seen;
                // Sequential decoding, when the format offers it, reads each element by index
                // without asking the decoder for indices, so all three bits are marked at once (7
                // = binary 111).
                if (beginStructure.decodeSequentially()) {
                    // All elements arrive in declaration order.
                    loginId = beginStructure.decodeStringElement(serialDesc, 0);
                    encryptedPassword = beginStructure.decodeStringElement(serialDesc, 1);
                    serviceId = beginStructure.decodeIntElement(serialDesc, 2);
                    seen = 7;
                } else {
                    // Otherwise the loop asks for the next element index, in any order, until
                    // DECODE_DONE; each decoded index sets its bit, and a repeated index
                    // overwrites the earlier value.
                    loginId = null;
                    boolean reading = true;
                    encryptedPassword = null;
                    serviceId = 0;
                    seen = 0;
                    while (reading) {
                        int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                        if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                            reading = false;
                        } else if (decodeElementIndex == 0) {
                            loginId = beginStructure.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                        } else if (decodeElementIndex == 1) {
                            encryptedPassword = beginStructure.decodeStringElement(serialDesc, 1);
                            seen |= 2;
                        } else if (decodeElementIndex == 2) {
                            serviceId = beginStructure.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                        } else {
                            // Any index outside 0 to 2 aborts decoding before the structure is
                            // ended.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    }
                }
                // The structure is closed before construction, so a missing element is reported
                // only after the whole input object has been read.
                beginStructure.endStructure(serialDesc);
                // The seen mask goes to the checking constructor, which is the only place required
                // elements are enforced; null is passed as the marker.
                return new LoginParams(seen, loginId, encryptedPassword, serviceId, null);
            }

            @Override // kotlinx.serialization.SerializationStrategy
            public void serialize(Encoder encoder, LoginParams loginParams) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(loginParams, "value");
                SerialDescriptor serialDesc = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
                // The structure opened here is closed after writeSelf returns, keeping element
                // writing in one place for both serializers.
                LoginParams.writeSelf(loginParams, beginStructure, serialDesc);
                beginStructure.endStructure(serialDesc);
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] typeParametersSerializers() {
                // The class has no type parameters, so the library default answer is used.
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }
    }

    @Serializable
    final class LoginResponse {

        public static final LoginResponse.Companion Companion = new LoginResponse.Companion(null);

        /**
         * Both fields can hold null, because the serial form treats each as a nullable string;
         * their presence in the input is still required.
         */
        private final String redirectUrl;

        private final String systemCode;

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final KSerializer<LoginResponse> serializer() {
                return $serializer.INSTANCE;
            }
        }

        // Used by the serializer; bit n of seen is set when element n was decoded.
        public LoginResponse(int seen, String redirectUrl, String systemCode, SerializationConstructorMarker serializationConstructorMarker) {
            // Presence is checked, not value: seen = 3 with both values null succeeds, while seen
            // = 1 fails on systemCode.
            if ((seen & 1) == 0) {
                throw new MissingFieldException("redirectUrl");
            }
            this.redirectUrl = redirectUrl;
            if ((seen & 2) == 0) {
                throw new MissingFieldException("systemCode");
            }
            this.systemCode = systemCode;
        }

        /**
         * Both elements go through the nullable string serializer, so a null field is encoded as
         * an explicit null rather than skipped.
         */
        public static final void writeSelf(LoginResponse self, CompositeEncoder compositeEncoder, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(compositeEncoder, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, self.redirectUrl);
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, self.systemCode);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoginResponse)) {
                return false;
            }
            LoginResponse loginResponse = (LoginResponse) obj;
            if (!Intrinsics.areEqual(this.redirectUrl, loginResponse.redirectUrl)) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal, so responses with both fields null
            // compare equal.
            return Intrinsics.areEqual(this.systemCode, loginResponse.systemCode);
        }

        @Override
        public int hashCode() {
            // A null field contributes 0: redirectUrl null and systemCode hashing to h gives 0*31
            // + h = h.
            String redirectUrl = this.redirectUrl;
            int systemCodeHash = 0;
            int hashCode = (redirectUrl == null ? 0 : redirectUrl.hashCode()) * 31;
            String systemCode = this.systemCode;
            if (systemCode != null) {
                systemCodeHash = systemCode.hashCode();
            }
            return hashCode + systemCodeHash;
        }

        /**
         * Returns the stored value unchanged, which may be null.
         */
        public final String getSystemCode() {
            return this.systemCode;
        }

        @Override
        public String toString() {
            return "LoginResponse(redirectUrl=" + this.redirectUrl + ", systemCode=" + this.systemCode + ')';
        }

        public static final class $serializer implements GeneratedSerializer<LoginResponse> {

            public static final $serializer INSTANCE;

            public static final SerialDescriptor descriptor;

            static {
                $serializer loginResponseSerializer = new $serializer();
                INSTANCE = loginResponseSerializer;
                // Two elements, redirectUrl at 0 and systemCode at 1, neither optional, so both
                // keys must appear in the input even when their value is null.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.m3.webinar.infra.webapi.rest.AkasakaRestApiClient.LoginResponse", loginResponseSerializer, 2);
                pluginGeneratedSerialDescriptor.addElement("redirectUrl", false);
                pluginGeneratedSerialDescriptor.addElement("systemCode", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            private $serializer() {
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // The string serializer is wrapped as nullable for both elements, matching what
                // writeSelf writes and deserialize reads.
                return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
            }

            @Override // kotlinx.serialization.DeserializationStrategy
            public LoginResponse deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDesc = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
                Object redirectUrl;
                Object systemCode;
                int seen;
                if (beginStructure.decodeSequentially()) {
                    // All elements arrive in declaration order.
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // Null is passed as the previous value because each element is read exactly
                    // once on this path; seen = 3 then marks both as present.
                    redirectUrl = beginStructure.decodeNullableSerializableElement(serialDesc, 0, stringSerializer, null);
                    systemCode = beginStructure.decodeNullableSerializableElement(serialDesc, 1, stringSerializer, null);
                    seen = 3;
                } else {
                    redirectUrl = null;
                    boolean reading = true;
                    seen = 0;
                    systemCode = null;
                    while (reading) {
                        int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                        if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                            reading = false;
                        } else if (decodeElementIndex == 0) {
                            // The current value is passed as the previous one, so a duplicated key
                            // replaces it; the bit records presence even when the decoded value is
                            // null.
                            redirectUrl = beginStructure.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, redirectUrl);
                            seen |= 1;
                        } else if (decodeElementIndex == 1) {
                            systemCode = beginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, systemCode);
                            seen |= 2;
                        } else {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    }
                }
                beginStructure.endStructure(serialDesc);
                // The casts back to String hold because only the string serializer produced these
                // values, and a cast of null also succeeds.
                return new LoginResponse(seen, (String) redirectUrl, (String) systemCode, null);
            }

            @Override // kotlinx.serialization.SerializationStrategy
            public void serialize(Encoder encoder, LoginResponse loginResponse) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(loginResponse, "value");
                SerialDescriptor serialDesc = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
                // As in LoginParams, the structure opened here wraps writeSelf and is closed once
                // both elements are written.
                LoginResponse.writeSelf(loginResponse, beginStructure, serialDesc);
                beginStructure.endStructure(serialDesc);
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }
    }
}
