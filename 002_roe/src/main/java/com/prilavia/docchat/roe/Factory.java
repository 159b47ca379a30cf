/*
 * Builds ChatResponse and ChatRequest messages from per-type object pools, either empty, from
 * JSON, or by decoding a serialized form. Each per-type creator takes this thread's reusable pool
 * argument, asks that type's static pool for an instance, and calls undispose on an instance the
 * pool did not just create. The two create overloads and wrap pick the message class from a short
 * type code and hand the input to that instance's deserialize methods. All three turn checked
 * exceptions into RuntimeException. The static ObjectMapper is configured once, when the class is
 * loaded.
 */
package com.prilavia.docchat.roe;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.io.IOBufferPacket;
import com.prilavia.io.IONativePacket;
import com.prilavia.ods.IStoreObject;
import com.prilavia.ods.IStoreObjectFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.sma.MessageView;
import com.prilavia.sma.MessageViewFactory;

import java.nio.ByteBuffer;
import java.util.Properties;

/**
 * Factory for the generated types of the docchat ADM model.
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-roe-1.0.52 (Rumi ADM Maven Plugin)")
public final class Factory implements IStoreObjectFactory, MessageViewFactory
{
    public static final short OFID                                          = -1;
    public static final short VFID                                          = -1;
    public static final short TFID                                          = -1;

    /**
     * Type codes that the create and wrap switches dispatch on; a code with no matching case ends
     * in a RuntimeException naming the unknown type.
     */
    public static final short ID_ChatResponse                               = 2;

    public static final short ID_ErrorContext                               = 1001;

    public static final short ID_ChatRequest                                = 1;

    /**
     * The props argument is not read, and each call returns a new Factory. All instances share the
     * static pools, pool arguments and mapper, so they behave the same.
     */
    final public static Factory create(final Properties props)
    {
        return new Factory();
    }

    /**
     * The pool argument is filled with the uuid before the pool lookup. The pool sets wasCreated
     * to report whether it made a new instance. A reused instance is reset with undispose(uuid).
     * Because the argument is thread-local, two threads calling at once never overwrite each
     * other's uuid between init and get.
     */
    final public static com.prilavia.docchat.roe.ChatResponse createChatResponse(final com.eaio.uuid.UUID uuid)
    {
        final ChatResponse.ChatResponsePoolFactoryItemCreateArgument arg = _chatResponsePoolGetArgument.get();
        final ChatResponse val = (ChatResponse) ChatResponse._entityPool.get(arg.init(uuid));
        if(!arg.wasCreated)
        {
            val.undispose(uuid);
        }
        return val;
    }

    /**
     * Passes a null uuid through to the pool argument and, for a reused instance, to undispose.
     */
    final public static com.prilavia.docchat.roe.ChatResponse createChatResponse()
    {
        return createChatResponse(((com.eaio.uuid.UUID) null));
    }

    /**
     * Takes a fresh pooled instance and fills it from the JSON text. The cast narrows the value
     * that deserializeFromJson returns back to ChatResponse.
     */
    final public static com.prilavia.docchat.roe.ChatResponse createChatResponseFromJson(final String json)
    {
        return ((com.prilavia.docchat.roe.ChatResponse) createChatResponse().deserializeFromJson(json));
    }

    /**
     * Follows the same path as the JSON variant but calls deserializeFromRawJson.
     */
    final public static com.prilavia.docchat.roe.ChatResponse createChatResponseFromRawJson(final String json)
    {
        return ((com.prilavia.docchat.roe.ChatResponse) createChatResponse().deserializeFromRawJson(json));
    }

    /**
     * Works the same way as createChatResponse(uuid), using ChatRequest's pool and this thread's
     * ChatRequest argument.
     */
    final public static com.prilavia.docchat.roe.ChatRequest createChatRequest(final com.eaio.uuid.UUID uuid)
    {
        final ChatRequest.ChatRequestPoolFactoryItemCreateArgument arg = _chatRequestPoolGetArgument.get();
        final ChatRequest val = (ChatRequest) ChatRequest._entityPool.get(arg.init(uuid));
        if(!arg.wasCreated)
        {
            val.undispose(uuid);
        }
        return val;
    }

    final public static com.prilavia.docchat.roe.ChatRequest createChatRequest()
    {
        return createChatRequest(((com.eaio.uuid.UUID) null));
    }

    final public static com.prilavia.docchat.roe.ChatRequest createChatRequestFromJson(final String json)
    {
        return ((com.prilavia.docchat.roe.ChatRequest) createChatRequest().deserializeFromJson(json));
    }

    final public static com.prilavia.docchat.roe.ChatRequest createChatRequestFromRawJson(final String json)
    {
        return ((com.prilavia.docchat.roe.ChatRequest) createChatRequest().deserializeFromRawJson(json));
    }

    @Override
    final public short getOfid()
    {
        return OFID;
    }

    /**
     * Accepts only the Quark encoding. The type code picks the pool, and the instance is filled
     * from the packet under the given uuid. For example, type 1 calls
     * createChatRequest(uuid).deserialize(packet). Type 1001 reaches the default case and throws.
     */
    @Override
    final public IStoreObject create(
        final short type,
        final com.eaio.uuid.UUID uuid,
        final IStoreObject.EncodingType encodingType,
        final PktPacket packet
    )
    {
        try
        {
            switch(encodingType)
            {
            case Quark:
                switch(type)
                {
                case ID_ChatResponse:
                    return createChatResponse(uuid).deserialize(packet);

                case ID_ChatRequest:
                    return createChatRequest(uuid).deserialize(packet);

                default:
                    throw new RuntimeException("unknown object type: " + type);
                }

            default:
                throw new RuntimeException("unknown encoding type: " + encodingType);
            }
        }
        catch(Exception ex)
        {
            // A RuntimeException is rethrown unchanged. Any other exception is wrapped, so callers
            // only ever see unchecked exceptions.
            if(ex instanceof RuntimeException)
            {
                throw ((RuntimeException) ex);
            }
            else
            {
                throw new RuntimeException(ex);
            }
        }
    }

    @Override
    final public short getVfid()
    {
        return VFID;
    }

    /**
     * Returns an empty pooled message with a null uuid, for callers that fill the fields
     * themselves.
     */
    @Override
    final public MessageView create(final short type)
    {
        try
        {
            switch(type)
            {
            case ID_ChatResponse:
                return createChatResponse();

            case ID_ChatRequest:
                return createChatRequest();

            default:
                throw new RuntimeException("unknown messsage type: " + type);
            }
        }
        catch(Exception ex)
        {
            if(ex instanceof RuntimeException)
            {
                throw ((RuntimeException) ex);
            }
            else
            {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Handles only encodingType 6. The runtime class of message picks the deserializeFrom
     * overload. A native packet supplies address, offset and length, and a buffer packet supplies
     * buffer, offset and length. PktPacket and ByteBuffer are passed whole. A byte[] is read from
     * index 0 to its full length, so a 40-byte array with type 2 becomes
     * createChatResponse(null).deserializeFrom(bytes, 0, 40).
     */
    @Override
    final public MessageView wrap(
        final short type,
        final int encodingType,
        final Object message
    )
    {
        try
        {
            switch(encodingType)
            {
            case 6:
                if(message instanceof IONativePacket)
                {
                    // Native Packet backed Type
                    final IONativePacket nativePkt = (IONativePacket) message;
                    switch(type)
                    {
                    case ID_ChatResponse:
                        return createChatResponse(null).deserializeFrom(nativePkt.addr,nativePkt.offset, nativePkt.length);

                    case ID_ChatRequest:
                        return createChatRequest(null).deserializeFrom(nativePkt.addr,nativePkt.offset, nativePkt.length);

                    default:
                        throw new RuntimeException("unknown message type: " + type);
                    }
                }
                else if(message instanceof IOBufferPacket)
                {
                    // Byte Buffer Backed Type
                    final IOBufferPacket pkt = (IOBufferPacket) message;
                    switch(type)
                    {
                    case ID_ChatResponse:
                        return createChatResponse(null).deserializeFrom(pkt.buf, pkt.offset, pkt.length);

                    case ID_ChatRequest:
                        return createChatRequest(null).deserializeFrom(pkt.buf, pkt.offset, pkt.length);

                    default:
                        throw new RuntimeException("unknown message type: " + type);
                    }
                }
                else if(message instanceof PktPacket)
                {
                    // Pkt Packet backed Type
                    final PktPacket pktPacket = (PktPacket) message;
                    switch(type)
                    {
                    case ID_ChatResponse:
                        return createChatResponse(null).deserializeFrom(pktPacket);

                    case ID_ChatRequest:
                        return createChatRequest(null).deserializeFrom(pktPacket);

                    default:
                        throw new RuntimeException("unknown message type: " + type);
                    }
                }
                else if(message instanceof byte[])
                {
                    // Byte Array type
                    final byte[] bytes = (byte[]) message;
                    switch(type)
                    {
                    case ID_ChatResponse:
                        return createChatResponse(null).deserializeFrom(bytes, 0, bytes.length);

                    case ID_ChatRequest:
                        return createChatRequest(null).deserializeFrom(bytes, 0, bytes.length);

                    default:
                        throw new RuntimeException("unknown object type: " + type);
                    }
                }
                else if(message instanceof ByteBuffer)
                {
                    // Byte Buffer Wrapped type
                    final ByteBuffer buf = ((ByteBuffer) message);
                    switch(type)
                    {
                    case ID_ChatResponse:
                        return createChatResponse(null).deserializeFrom(buf);

                    case ID_ChatRequest:
                        return createChatRequest(null).deserializeFrom(buf);

                    default:
                        throw new RuntimeException("unknown object type: " + type);
                    }
                }
                else
                {
                    // Any other carrier class ends here. A null message also reaches this branch,
                    // and message.getClass() then throws NullPointerException, which the catch
                    // rethrows unchanged.
                    throw new RuntimeException("unsupported serialized form '" + message.getClass().getName() + "' for XBUF encoded message");
                }
            // Every branch of case 6 returns or throws, so control never falls through from case 6
            // into this default.
            default:
                throw new RuntimeException("unknown encoding type: " + encodingType);
            }
        }
        catch(Exception ex)
        {
            if(ex instanceof RuntimeException)
            {
                throw ((RuntimeException) ex);
            }
            else
            {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * One mapper is shared by the whole process and configured by the static block below. It must
     * therefore not be reconfigured at runtime.
     */
    final static ObjectMapper mapper = new ObjectMapper();

    static
    {
        // With auto-detection of getters, is-getters, fields, setters and creators switched off,
        // only explicitly annotated members are mapped. Unknown JSON properties are ignored, and
        // unknown enum names are read as null. Empty beans serialize without error. Indented
        // output depends on the nv.indent.json setting, which defaults to false.
        mapper.configure(MapperFeature.USE_ANNOTATIONS, true).configure(MapperFeature.AUTO_DETECT_GETTERS, false).configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false).configure(MapperFeature.AUTO_DETECT_FIELDS, false).configure(MapperFeature.AUTO_DETECT_SETTERS, false).configure(MapperFeature.AUTO_DETECT_CREATORS, false).configure(MapperFeature.USE_GETTERS_AS_SETTERS, true).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true).configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false).configure(SerializationFeature.INDENT_OUTPUT, Config.getValue("nv.indent.json", false));
    }

    /**
     * initialValue creates one argument per thread on that thread's first get. Later calls on the
     * same thread reuse it, so createChatResponse allocates no new argument objects after the
     * first.
     */
    private final static ThreadLocal<ChatResponse.ChatResponsePoolFactoryItemCreateArgument> _chatResponsePoolGetArgument = new ThreadLocal<ChatResponse.ChatResponsePoolFactoryItemCreateArgument>()
    {
        @Override
        protected final ChatResponse.ChatResponsePoolFactoryItemCreateArgument initialValue()
        {
            return new ChatResponse.ChatResponsePoolFactoryItemCreateArgument();
        }
    };

    /**
     * Works the same way as the ChatResponse argument, but for the ChatRequest pool.
     */
    private final static ThreadLocal<ChatRequest.ChatRequestPoolFactoryItemCreateArgument> _chatRequestPoolGetArgument = new ThreadLocal<ChatRequest.ChatRequestPoolFactoryItemCreateArgument>()
    {
        @Override
        protected final ChatRequest.ChatRequestPoolFactoryItemCreateArgument initialValue()
        {
            return new ChatRequest.ChatRequestPoolFactoryItemCreateArgument();
        }
    };}
