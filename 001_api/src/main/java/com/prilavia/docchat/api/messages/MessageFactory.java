/*
 * Builds and refills the eleven message types of this API from per-type object pools, for two
 * callers: object-store factory users and message-view factory users. Each type has a group of
 * static creators. The one taking a sysid pulls an instance from that type's pool through a
 * per-thread create argument, and the others pass a null sysid or fill the new instance from JSON
 * text. The three instance dispatchers map a short type id to the matching creator, then fill the
 * instance from a packet or from one of five serialized forms. Exceptions raised inside a
 * dispatcher always leave it as RuntimeException.
 */
package com.prilavia.docchat.api.messages;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.ods.IStoreObject;
import com.prilavia.ods.IStoreObjectFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.sma.MessageView;
import com.prilavia.sma.MessageViewFactory;

import java.nio.ByteBuffer;
import java.util.Properties;

/**
 * The factory object itself holds no state. All of its instance methods call the same static
 * creators, so every factory instance hands out objects from the same pools.
 */
@AdmGenerated(encoding = "quark", compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public final class MessageFactory implements IStoreObjectFactory, MessageViewFactory {

    // offset identifier
    public final static short OFID = -3;

    // view identifiers
    public final static short VFID = -3;

    // type identifiers
    public final static short TFID = 0;
    /**
     * These type ids are the keys of every type switch below: one in each create method and five
     * in wrap. They run from 1 to 11 with no gaps or repeats, and a repeated id would stop
     * compilation because case labels in one switch must differ. A new message type needs an id
     * here plus a case in all seven switches, or those paths throw for it.
     */
    public final static short ID_GetConversationDataRequest = 9;
    public final static short ID_PingRequest = 1;
    public final static short ID_StoreLocationRequest = 5;
    public final static short ID_UpdateAnalyticsRequest = 6;
    public final static short ID_StoreMessageRequest = 3;
    public final static short ID_FilterConversationsResponse = 8;
    public final static short ID_PingResponse = 2;
    public final static short ID_StoreMessageResponse = 4;
    public final static short ID_StoreSummaryRequest = 11;
    public final static short ID_GetConversationDataResponse = 10;
    public final static short ID_FilterConversationsRequest = 7;

    // json mapper
    static final ObjectMapper mapper = new ObjectMapper();
    static {
        // With annotations on and every auto-detect feature off, Jackson sees only members that
        // carry Jackson annotations; an unannotated getter or field is neither written nor read.
        // On input, unknown properties are skipped and unrecognised enum names become null instead
        // of failing. Empty beans serialize without error. USE_GETTERS_AS_SETTERS lets a
        // collection or map property be filled through its getter. Indentation is read once from
        // config key nv.indent.json when the class loads, defaulting to false, so later config
        // changes do not reach this mapper.
        mapper
            .configure(MapperFeature.USE_ANNOTATIONS, true)
            .configure(MapperFeature.AUTO_DETECT_GETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_FIELDS, false)
            .configure(MapperFeature.AUTO_DETECT_SETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_CREATORS, false)
            .configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(SerializationFeature.INDENT_OUTPUT, Config.getValue("nv.indent.json", false));
    }
    
    // create
    public final static MessageFactory create(final Properties props) { return new MessageFactory(); }

    // get conversation data request
    public final static GetConversationDataRequest createGetConversationDataRequest(final UUID sysid) {
        // Get an item create argument, initialise it and get the item.
        final GetConversationDataRequest.GetConversationDataRequestPoolFactoryItemCreateArgument arg = _getConversationDataRequestPoolGetArgument.get();
        // init runs before the pool lookup so the argument carries this call's sysid into get. The
        // same argument object is reused by every call on this thread, so its fields describe only
        // the most recent call.
        final GetConversationDataRequest val = (GetConversationDataRequest) GetConversationDataRequest._entityPool.get(arg.init(sysid));
        // wasCreated is read straight after get, before any later call on this thread can re-init
        // the argument. When the pool reports it did not construct the instance, undispose
        // receives the sysid; when the pool built a fresh one, this step is skipped.
        if (!arg.wasCreated) val.undispose(sysid);
        // Returned unfilled. create(short, UUID, ...) and wrap chain a deserialize call onto this
        // value, and createGetConversationDataRequest() hands it back as is.
        return val;
    }
    /**
     * Passes a null sysid through the same pool path. The create(short) dispatcher and both JSON
     * creators reach the pool this way, so their instances get no sysid from this class.
     */
    public final static GetConversationDataRequest createGetConversationDataRequest() { return createGetConversationDataRequest(null); }
    /**
     * The instance is taken from the pool first and filled second. The caller receives whatever
     * deserializeFromJson returns, typed as this request.
     */
    public final static GetConversationDataRequest createGetConversationDataRequestFromJson(final String json) { return createGetConversationDataRequest().deserializeFromJson(json); }
    /**
     * Same order as the JSON creator, but it calls deserializeFromRawJson. This class never
     * inspects the text, so the caller must pick the variant that matches its input.
     */
    public final static GetConversationDataRequest createGetConversationDataRequestFromRawJson(final String json) { return createGetConversationDataRequest().deserializeFromRawJson(json); }
    /**
     * ThreadLocal gives each thread its own argument, created lazily by initialValue on that
     * thread's first call. Threads never share init state, and after the first call no argument is
     * allocated.
     */
    private final static ThreadLocal<GetConversationDataRequest.GetConversationDataRequestPoolFactoryItemCreateArgument> _getConversationDataRequestPoolGetArgument = new ThreadLocal<GetConversationDataRequest.GetConversationDataRequestPoolFactoryItemCreateArgument>() {
        @Override 
        protected final GetConversationDataRequest.GetConversationDataRequestPoolFactoryItemCreateArgument initialValue() {
            return new GetConversationDataRequest.GetConversationDataRequestPoolFactoryItemCreateArgument();
        }
    };


    // ping request
    public final static PingRequest createPingRequest(final UUID sysid) {
        // Get an item create argument, initialise it and get the item.
        final PingRequest.PingRequestPoolFactoryItemCreateArgument arg = _pingRequestPoolGetArgument.get();
        // Example: create((short) 1, s, Quark, p) arrives here with sysid s and then calls
        // deserialize(p). The wrap path and create(short) arrive with null, so only the store path
        // can give a pooled ping request a non-null sysid.
        final PingRequest val = (PingRequest) PingRequest._entityPool.get(arg.init(sysid));
        // Skipping undispose for a freshly built instance depends on wasCreated being read from
        // this thread's own argument. The same argument was just passed to get.
        if (!arg.wasCreated) val.undispose(sysid);
        return val;
    }
    public final static PingRequest createPingRequest() { return createPingRequest(null); }
    /**
     * Equivalent to createPingRequest(null) followed by deserializeFromJson(json) on the result.
     */
    public final static PingRequest createPingRequestFromJson(final String json) { return createPingRequest().deserializeFromJson(json); }
    public final static PingRequest createPingRequestFromRawJson(final String json) { return createPingRequest().deserializeFromRawJson(json); }
    /**
     * Each message type owns a separate ThreadLocal. A create of another type on this thread
     * between init and the wasCreated read would touch a different argument object and leave this
     * one intact.
     */
    private final static ThreadLocal<PingRequest.PingRequestPoolFactoryItemCreateArgument> _pingRequestPoolGetArgument = new ThreadLocal<PingRequest.PingRequestPoolFactoryItemCreateArgument>() {
        @Override 
        protected final PingRequest.PingRequestPoolFactoryItemCreateArgument initialValue() {
            return new PingRequest.PingRequestPoolFactoryItemCreateArgument();
        }
    };


    // store location request
    public final static StoreLocationRequest createStoreLocationRequest(final UUID sysid) {
        // Get an item create argument, initialise it and get the item.
        final StoreLocationRequest.StoreLocationRequestPoolFactoryItemCreateArgument arg = _storeLocationRequestPoolGetArgument.get();
        // Example: the first createStoreLocationRequest call on an empty pool sets wasCreated
        // true, so the next line does nothing. A later call that gets an instance the pool did not
        // construct runs undispose(sysid) on it.
        final StoreLocationRequest val = (StoreLocationRequest) StoreLocationRequest._entityPool.get(arg.init(sysid));
        if (!arg.wasCreated) val.undispose(sysid);
        return val;
    }
    public final static StoreLocationRequest createStoreLocationRequest() { return createStoreLocationRequest(null); }
    /**
     * The JSON variant always starts from a null sysid, whatever sysid the JSON may hold; only
     * deserializeFromJson could set one.
     */
    public final static StoreLocationRequest createStoreLocationRequestFromJson(final String json) { return createStoreLocationRequest().deserializeFromJson(json); }
    public final static StoreLocationRequest createStoreLocationRequestFromRawJson(final String json) { return createStoreLocationRequest().deserializeFromRawJson(json); }
    private final static ThreadLocal<StoreLocationRequest.StoreLocationRequestPoolFactoryItemCreateArgument> _storeLocationRequestPoolGetArgument = new ThreadLocal<StoreLocationRequest.StoreLocationRequestPoolFactoryItemCreateArgument>() {
        @Override 
        protected final StoreLocationRequest.StoreLocationRequestPoolFactoryItemCreateArgument initialValue() {
            return new StoreLocationRequest.StoreLocationRequestPoolFactoryItemCreateArgument();
        }
    };


    // update analytics request
    public final static UpdateAnalyticsRequest createUpdateAnalyticsRequest(final UUID sysid) {
        // Get an item create argument, initialise it and get the item.
        final UpdateAnalyticsRequest.UpdateAnalyticsRequestPoolFactoryItemCreateArgument arg = _updateAnalyticsRequestPoolGetArgument.get();
        // The cast assumes this type's pool yields UpdateAnalyticsRequest objects. If it yielded
        // any other class, the resulting ClassCastException is a RuntimeException, and the
        // dispatchers pass it on unchanged.
        final UpdateAnalyticsRequest val = (UpdateAnalyticsRequest) UpdateAnalyticsRequest._entityPool.get(arg.init(sysid));
        if (!arg.wasCreated) val.undispose(sysid);
        return val;
    }
    public final static UpdateAnalyticsRequest createUpdateAnalyticsRequest() { return createUpdateAnalyticsRequest(null); }
    /**
     * The pool lookup happens even when the JSON later fails to parse; this method does nothing
     * itself to release the instance on failure.
     */
    public final static UpdateAnalyticsRequest createUpdateAnalyticsRequestFromJson(final String json) { return createUpdateAnalyticsRequest().deserializeFromJson(json); }
    public final static UpdateAnalyticsRequest createUpdateAnalyticsRequestFromRawJson(final String json) { return createUpdateAnalyticsRequest().deserializeFromRawJson(json); }
    private final static ThreadLocal<UpdateAnalyticsRequest.UpdateAnalyticsRequestPoolFactoryItemCreateArgument> _updateAnalyticsRequestPoolGetArgument = new ThreadLocal<UpdateAnalyticsRequest.UpdateAnalyticsRequestPoolFactoryItemCreateArgument>() {
        @Override 
        protected final UpdateAnalyticsRequest.UpdateAnalyticsRequestPoolFactoryItemCreateArgument initialValue() {
            return new UpdateAnalyticsRequest.UpdateAnalyticsRequestPoolFactoryItemCreateArgument();
        }
    };


    // store message request
    public final static StoreMessageRequest createStoreMessageRequest(final UUID sysid) {
        // Get an item create argument, initialise it and get the item.
        final StoreMessageRequest.StoreMessageRequestPoolFactoryItemCreateArgument arg = _storeMessageRequestPoolGetArgument.get();
        // Reached by type id 3 in every dispatcher. In wrap it is reached with a null sysid and
        // then filled from bytes, a buffer or a packet.
        final StoreMessageRequest val = (StoreMessageRequest) StoreMessageRequest._entityPool.get(arg.init(sysid));
        if (!arg.wasCreated) val.undispose(sysid);
        return val;
    }
    public final static StoreMessageRequest createStoreMessageRequest() { return createStoreMessageRequest(null); }
    /**
     * The result is typed as StoreMessageRequest, so callers need no cast, unlike the create
     * dispatchers, which return the interface types.
     */
    public final static StoreMessageRequest createStoreMessageRequestFromJson(final String json) { return createStoreMessageRequest().deserializeFromJson(json); }
    public final static StoreMessageRequest createStoreMessageRequestFromRawJson(final String json) { return createStoreMessageRequest().deserializeFromRawJson(json); }
    private final static ThreadLocal<StoreMessageRequest.StoreMessageRequestPoolFactoryItemCreateArgument> _storeMessageRequestPoolGetArgument = new ThreadLocal<StoreMessageRequest.StoreMessageRequestPoolFactoryItemCreateArgument>() {
        @Override 
        protected final StoreMessageRequest.StoreMessageRequestPoolFactoryItemCreateArgument initialValue() {
            return new StoreMessageRequest.StoreMessageRequestPoolFactoryItemCreateArgument();
        }
    };


    // filter conversations response
    public final static FilterConversationsResponse createFilterConversationsResponse(final UUID sysid) {
        // Get an item create argument, initialise it and get the item.
        final FilterConversationsResponse.FilterConversationsResponsePoolFactoryItemCreateArgument arg = _filterConversationsResponsePoolGetArgument.get();
        // Type id 8. For example, wrap((short) 8, 6, a 40-byte array) ends as
        // createFilterConversationsResponse(null).deserializeFrom(bytes, 0, 40).
        final FilterConversationsResponse val = (FilterConversationsResponse) FilterConversationsResponse._entityPool.get(arg.init(sysid));
        if (!arg.wasCreated) val.undispose(sysid);
        return val;
    }
    public final static FilterConversationsResponse createFilterConversationsResponse() { return createFilterConversationsResponse(null); }
    /**
     * The parse runs on the pooled instance itself, so whatever state the instance carries from
     * the pool meets the parsed fields. The class relies on undispose or the deserializer to
     * settle that state.
     */
    public final static FilterConversationsResponse createFilterConversationsResponseFromJson(final String json) { return createFilterConversationsResponse().deserializeFromJson(json); }
    public final static FilterConversationsResponse createFilterConversationsResponseFromRawJson(final String json) { return createFilterConversationsResponse().deserializeFromRawJson(json); }
    private final static ThreadLocal<FilterConversationsResponse.FilterConversationsResponsePoolFactoryItemCreateArgument> _filterConversationsResponsePoolGetArgument = new ThreadLocal<FilterConversationsResponse.FilterConversationsResponsePoolFactoryItemCreateArgument>() {
        @Override 
        protected final FilterConversationsResponse.FilterConversationsResponsePoolFactoryItemCreateArgument initialValue() {
            return new FilterConversationsResponse.FilterConversationsResponsePoolFactoryItemCreateArgument();
        }
    };


    // ping response
    public final static PingResponse createPingResponse(final UUID sysid) {
        // Get an item create argument, initialise it and get the item.
        final PingResponse.PingResponsePoolFactoryItemCreateArgument arg = _pingResponsePoolGetArgument.get();
        // Type id 2, the reply paired with ping request id 1. Both go through identical pool
        // steps, each on its own pool and thread-local argument.
        final PingResponse val = (PingResponse) PingResponse._entityPool.get(arg.init(sysid));
        if (!arg.wasCreated) val.undispose(sysid);
        return val;
    }
    public final static PingResponse createPingResponse() { return createPingResponse(null); }
    /**
     * Built from the no-argument creator, so the sysid passed to the pool is null.
     */
    public final static PingResponse createPingResponseFromJson(final String json) { return createPingResponse().deserializeFromJson(json); }
    public final static PingResponse createPingResponseFromRawJson(final String json) { return createPingResponse().deserializeFromRawJson(json); }
    private final static ThreadLocal<PingResponse.PingResponsePoolFactoryItemCreateArgument> _pingResponsePoolGetArgument = new ThreadLocal<PingResponse.PingResponsePoolFactoryItemCreateArgument>() {
        @Override 
        protected final PingResponse.PingResponsePoolFactoryItemCreateArgument initialValue() {
            return new PingResponse.PingResponsePoolFactoryItemCreateArgument();
        }
    };


    // store message response
    public final static StoreMessageResponse createStoreMessageResponse(final UUID sysid) {
        // Get an item create argument, initialise it and get the item.
        final StoreMessageResponse.StoreMessageResponsePoolFactoryItemCreateArgument arg = _storeMessageResponsePoolGetArgument.get();
        // Type id 4. Under create(short, UUID, ...) the sysid given here is the store caller's and
        // reaches undispose unchanged when the instance was not newly built.
        final StoreMessageResponse val = (StoreMessageResponse) StoreMessageResponse._entityPool.get(arg.init(sysid));
        if (!arg.wasCreated) val.undispose(sysid);
        return val;
    }
    public final static StoreMessageResponse createStoreMessageResponse() { return createStoreMessageResponse(null); }
    /**
     * Typed wrapper over createStoreMessageResponse() then deserializeFromJson.
     */
    public final static StoreMessageResponse createStoreMessageResponseFromJson(final String json) { return createStoreMessageResponse().deserializeFromJson(json); }
    public final static StoreMessageResponse createStoreMessageResponseFromRawJson(final String json) { return createStoreMessageResponse().deserializeFromRawJson(json); }
    private final static ThreadLocal<StoreMessageResponse.StoreMessageResponsePoolFactoryItemCreateArgument> _storeMessageResponsePoolGetArgument = new ThreadLocal<StoreMessageResponse.StoreMessageResponsePoolFactoryItemCreateArgument>() {
        @Override 
        protected final StoreMessageResponse.StoreMessageResponsePoolFactoryItemCreateArgument initialValue() {
            return new StoreMessageResponse.StoreMessageResponsePoolFactoryItemCreateArgument();
        }
    };


    // store summary request
    public final static StoreSummaryRequest createStoreSummaryRequest(final UUID sysid) {
        // Get an item create argument, initialise it and get the item.
        final StoreSummaryRequest.StoreSummaryRequestPoolFactoryItemCreateArgument arg = _storeSummaryRequestPoolGetArgument.get();
        // Type id 11, the highest id in use, so a new type would take 12 to keep the ids free of
        // repeats.
        final StoreSummaryRequest val = (StoreSummaryRequest) StoreSummaryRequest._entityPool.get(arg.init(sysid));
        if (!arg.wasCreated) val.undispose(sysid);
        return val;
    }
    public final static StoreSummaryRequest createStoreSummaryRequest() { return createStoreSummaryRequest(null); }
    /**
     * A null sysid starts the instance; JSON content is applied after the pool lookup.
     */
    public final static StoreSummaryRequest createStoreSummaryRequestFromJson(final String json) { return createStoreSummaryRequest().deserializeFromJson(json); }
    public final static StoreSummaryRequest createStoreSummaryRequestFromRawJson(final String json) { return createStoreSummaryRequest().deserializeFromRawJson(json); }
    private final static ThreadLocal<StoreSummaryRequest.StoreSummaryRequestPoolFactoryItemCreateArgument> _storeSummaryRequestPoolGetArgument = new ThreadLocal<StoreSummaryRequest.StoreSummaryRequestPoolFactoryItemCreateArgument>() {
        @Override 
        protected final StoreSummaryRequest.StoreSummaryRequestPoolFactoryItemCreateArgument initialValue() {
            return new StoreSummaryRequest.StoreSummaryRequestPoolFactoryItemCreateArgument();
        }
    };


    // get conversation data response
    public final static GetConversationDataResponse createGetConversationDataResponse(final UUID sysid) {
        // Get an item create argument, initialise it and get the item.
        final GetConversationDataResponse.GetConversationDataResponsePoolFactoryItemCreateArgument arg = _getConversationDataResponsePoolGetArgument.get();
        // Type id 10. The same init, get, wasCreated and undispose order as every other type;
        // reordering init after get would hand the pool the previous call's sysid.
        final GetConversationDataResponse val = (GetConversationDataResponse) GetConversationDataResponse._entityPool.get(arg.init(sysid));
        if (!arg.wasCreated) val.undispose(sysid);
        return val;
    }
    public final static GetConversationDataResponse createGetConversationDataResponse() { return createGetConversationDataResponse(null); }
    /**
     * Returns the result of deserializeFromJson on a fresh pooled instance created with a null
     * sysid.
     */
    public final static GetConversationDataResponse createGetConversationDataResponseFromJson(final String json) { return createGetConversationDataResponse().deserializeFromJson(json); }
    public final static GetConversationDataResponse createGetConversationDataResponseFromRawJson(final String json) { return createGetConversationDataResponse().deserializeFromRawJson(json); }
    private final static ThreadLocal<GetConversationDataResponse.GetConversationDataResponsePoolFactoryItemCreateArgument> _getConversationDataResponsePoolGetArgument = new ThreadLocal<GetConversationDataResponse.GetConversationDataResponsePoolFactoryItemCreateArgument>() {
        @Override 
        protected final GetConversationDataResponse.GetConversationDataResponsePoolFactoryItemCreateArgument initialValue() {
            return new GetConversationDataResponse.GetConversationDataResponsePoolFactoryItemCreateArgument();
        }
    };


    // filter conversations request
    public final static FilterConversationsRequest createFilterConversationsRequest(final UUID sysid) {
        // Get an item create argument, initialise it and get the item.
        final FilterConversationsRequest.FilterConversationsRequestPoolFactoryItemCreateArgument arg = _filterConversationsRequestPoolGetArgument.get();
        // Type id 7, the request side of filter conversations response id 8.
        final FilterConversationsRequest val = (FilterConversationsRequest) FilterConversationsRequest._entityPool.get(arg.init(sysid));
        if (!arg.wasCreated) val.undispose(sysid);
        return val;
    }
    public final static FilterConversationsRequest createFilterConversationsRequest() { return createFilterConversationsRequest(null); }
    /**
     * Same order as the other JSON creators: pool lookup with a null sysid, then parse.
     */
    public final static FilterConversationsRequest createFilterConversationsRequestFromJson(final String json) { return createFilterConversationsRequest().deserializeFromJson(json); }
    public final static FilterConversationsRequest createFilterConversationsRequestFromRawJson(final String json) { return createFilterConversationsRequest().deserializeFromRawJson(json); }
    private final static ThreadLocal<FilterConversationsRequest.FilterConversationsRequestPoolFactoryItemCreateArgument> _filterConversationsRequestPoolGetArgument = new ThreadLocal<FilterConversationsRequest.FilterConversationsRequestPoolFactoryItemCreateArgument>() {
        @Override 
        protected final FilterConversationsRequest.FilterConversationsRequestPoolFactoryItemCreateArgument initialValue() {
            return new FilterConversationsRequest.FilterConversationsRequestPoolFactoryItemCreateArgument();
        }
    };


    // offset id
    public final short getOfid() { return OFID; }

    // create a store object
    public final IStoreObject create(final short type, final UUID sysid, final IStoreObject.EncodingType encodingType, final PktPacket serializedValue) {
        // The try wraps the whole dispatch so callers of this store entry point only ever see
        // unchecked exceptions. Deserialize failures, unknown ids and unknown encodings all arrive
        // as RuntimeException.
        try {
            // handle by encoding type first
            switch(encodingType) {
                // Quark is the only encoding handled. Every inner case either returns or throws,
                // so control never falls through to the encoding default.
                case Quark: {
                    // handle by type
                    switch(type) {
                        // Each case gets an instance that carries the caller's sysid, then fills
                        // it from the packet and returns the deserialize result as the store
                        // object. Example: type 9 with sysid s runs
                        // createGetConversationDataRequest(s).deserialize(packet).
                        case ID_GetConversationDataRequest: return createGetConversationDataRequest(sysid).deserialize(serializedValue);
                        case ID_PingRequest: return createPingRequest(sysid).deserialize(serializedValue);
                        case ID_StoreLocationRequest: return createStoreLocationRequest(sysid).deserialize(serializedValue);
                        case ID_UpdateAnalyticsRequest: return createUpdateAnalyticsRequest(sysid).deserialize(serializedValue);
                        case ID_StoreMessageRequest: return createStoreMessageRequest(sysid).deserialize(serializedValue);
                        case ID_FilterConversationsResponse: return createFilterConversationsResponse(sysid).deserialize(serializedValue);
                        case ID_PingResponse: return createPingResponse(sysid).deserialize(serializedValue);
                        case ID_StoreMessageResponse: return createStoreMessageResponse(sysid).deserialize(serializedValue);
                        case ID_StoreSummaryRequest: return createStoreSummaryRequest(sysid).deserialize(serializedValue);
                        case ID_GetConversationDataResponse: return createGetConversationDataResponse(sysid).deserialize(serializedValue);
                        case ID_FilterConversationsRequest: return createFilterConversationsRequest(sysid).deserialize(serializedValue);
                        // An id outside 1 to 11 throws here before touching any pool, so no
                        // instance is taken for an unknown type.
                        default: throw new RuntimeException("unknown object type: "  + type);
                    }
                }
                // Any encoding other than Quark is rejected. A null encodingType never reaches
                // this branch, because switching on a null enum throws NullPointerException first;
                // the catch passes that on unchanged.
                default: {
                    throw new RuntimeException("unknown encoding type: "  + encodingType);
                }
            }
        } catch (final Exception ex) {
            // Unchecked exceptions are rethrown as they are, keeping their type and message; only
            // checked exceptions, such as one thrown from deserialize, are wrapped below.
            if (ex instanceof RuntimeException) {
                throw (RuntimeException) ex;
            }
            // Wrapping keeps the checked exception as the cause, so its trace survives inside the
            // RuntimeException.
            throw new RuntimeException(ex);
        }
    }
    
    // vfid
    public final short getVfid() { return VFID; }
    
    // create a message view
    public final MessageView create(final short type) {
        // The view dispatcher takes only a type. It returns an empty pooled instance with a null
        // sysid, for the caller to fill.
        try {
            // handle by type
            switch(type) {
                // Each case calls the no-argument creator, which delegates to the sysid creator
                // with null. The pool and undispose steps match the store path, minus
                // deserialization.
                case ID_GetConversationDataRequest: return createGetConversationDataRequest();
                case ID_PingRequest: return createPingRequest();
                case ID_StoreLocationRequest: return createStoreLocationRequest();
                case ID_UpdateAnalyticsRequest: return createUpdateAnalyticsRequest();
                case ID_StoreMessageRequest: return createStoreMessageRequest();
                case ID_FilterConversationsResponse: return createFilterConversationsResponse();
                case ID_PingResponse: return createPingResponse();
                case ID_StoreMessageResponse: return createStoreMessageResponse();
                case ID_StoreSummaryRequest: return createStoreSummaryRequest();
                case ID_GetConversationDataResponse: return createGetConversationDataResponse();
                case ID_FilterConversationsRequest: return createFilterConversationsRequest();
                // Unknown ids throw before any pool lookup. The catch below rethrows this
                // RuntimeException unchanged.
                default: throw new RuntimeException("unknown messsage type: "  + type);
            }
        } catch (final Exception ex) {
            // Same exception rule as the store dispatcher: unchecked exceptions pass through,
            // checked ones are wrapped.
            if (ex instanceof RuntimeException) {
                throw (RuntimeException) ex;
            }
            throw new RuntimeException(ex);
        }
    }
    
    // wrap a serialized message
    public final MessageView wrap(final short type, final int encodingType, final Object serializedValue) {
        // Wrap turns an already serialized message into a view. It first switches on the integer
        // encoding, then on the runtime class of serializedValue, then on the type id. Every
        // resulting instance starts with a null sysid.
        try {
            // handle by encoding type first
            switch(encodingType) {
                // Encoding type 6 is the only one accepted. Inside it, the five instanceof checks
                // run in a fixed order, and the first form that matches returns or throws.
                case 6: {
                    // bytes?
                    if (serializedValue instanceof byte[]) {
                        // A byte array is read whole, from offset 0 to its full length; there is
                        // no way to pass a slice through this form.
                        final byte[] bytes = (byte[]) serializedValue;
                        // Within each form, an unknown type id throws before any pool lookup, so a
                        // bad id never takes an instance.
                        switch(type) {
                            // Example: type 9 with a 40-byte array runs
                            // createGetConversationDataRequest(null).deserializeFrom(bytes, 0, 40)
                            // and returns that result as the view.
                            case ID_GetConversationDataRequest: return createGetConversationDataRequest(null).deserializeFrom(bytes, 0, bytes.length);
                            case ID_PingRequest: return createPingRequest(null).deserializeFrom(bytes, 0, bytes.length);
                            case ID_StoreLocationRequest: return createStoreLocationRequest(null).deserializeFrom(bytes, 0, bytes.length);
                            case ID_UpdateAnalyticsRequest: return createUpdateAnalyticsRequest(null).deserializeFrom(bytes, 0, bytes.length);
                            case ID_StoreMessageRequest: return createStoreMessageRequest(null).deserializeFrom(bytes, 0, bytes.length);
                            case ID_FilterConversationsResponse: return createFilterConversationsResponse(null).deserializeFrom(bytes, 0, bytes.length);
                            case ID_PingResponse: return createPingResponse(null).deserializeFrom(bytes, 0, bytes.length);
                            case ID_StoreMessageResponse: return createStoreMessageResponse(null).deserializeFrom(bytes, 0, bytes.length);
                            case ID_StoreSummaryRequest: return createStoreSummaryRequest(null).deserializeFrom(bytes, 0, bytes.length);
                            case ID_GetConversationDataResponse: return createGetConversationDataResponse(null).deserializeFrom(bytes, 0, bytes.length);
                            case ID_FilterConversationsRequest: return createFilterConversationsRequest(null).deserializeFrom(bytes, 0, bytes.length);
                            default: throw new RuntimeException("unknown object type: "  + type);
                        }
                    }
                    // byte buffer?
                    if (serializedValue instanceof ByteBuffer) {
                        // A ByteBuffer is handed over as is, so the deserializer decides which
                        // part of the buffer is read.
                        final ByteBuffer buf = (ByteBuffer) serializedValue;
                        // The same eleven ids map to the same creators as in the byte-array
                        // switch; only the deserializeFrom overload differs.
                        switch(type) {
                            case ID_GetConversationDataRequest: return createGetConversationDataRequest(null).deserializeFrom(buf);
                            case ID_PingRequest: return createPingRequest(null).deserializeFrom(buf);
                            case ID_StoreLocationRequest: return createStoreLocationRequest(null).deserializeFrom(buf);
                            case ID_UpdateAnalyticsRequest: return createUpdateAnalyticsRequest(null).deserializeFrom(buf);
                            case ID_StoreMessageRequest: return createStoreMessageRequest(null).deserializeFrom(buf);
                            case ID_FilterConversationsResponse: return createFilterConversationsResponse(null).deserializeFrom(buf);
                            case ID_PingResponse: return createPingResponse(null).deserializeFrom(buf);
                            case ID_StoreMessageResponse: return createStoreMessageResponse(null).deserializeFrom(buf);
                            case ID_StoreSummaryRequest: return createStoreSummaryRequest(null).deserializeFrom(buf);
                            case ID_GetConversationDataResponse: return createGetConversationDataResponse(null).deserializeFrom(buf);
                            case ID_FilterConversationsRequest: return createFilterConversationsRequest(null).deserializeFrom(buf);
                            default: throw new RuntimeException("unknown object type: "  + type);
                        }
                    }
                    // io native packet?
                    if (serializedValue instanceof com.prilavia.io.IONativePacket) {
                        // A native packet supplies its addr, offset and length fields, which go to
                        // the address-based deserializeFrom overload. The cast is repeated in each
                        // case because the value has no typed local here.
                        switch(type) {
                            // The three fields are read at call time in argument order: addr, then
                            // offset, then length.
                            case ID_GetConversationDataRequest: return createGetConversationDataRequest(null).deserializeFrom(((com.prilavia.io.IONativePacket) serializedValue).addr, ((com.prilavia.io.IONativePacket) serializedValue).offset, ((com.prilavia.io.IONativePacket) serializedValue).length);
                            case ID_PingRequest: return createPingRequest(null).deserializeFrom(((com.prilavia.io.IONativePacket) serializedValue).addr, ((com.prilavia.io.IONativePacket) serializedValue).offset, ((com.prilavia.io.IONativePacket) serializedValue).length);
                            case ID_StoreLocationRequest: return createStoreLocationRequest(null).deserializeFrom(((com.prilavia.io.IONativePacket) serializedValue).addr, ((com.prilavia.io.IONativePacket) serializedValue).offset, ((com.prilavia.io.IONativePacket) serializedValue).length);
                            case ID_UpdateAnalyticsRequest: return createUpdateAnalyticsRequest(null).deserializeFrom(((com.prilavia.io.IONativePacket) serializedValue).addr, ((com.prilavia.io.IONativePacket) serializedValue).offset, ((com.prilavia.io.IONativePacket) serializedValue).length);
                            case ID_StoreMessageRequest: return createStoreMessageRequest(null).deserializeFrom(((com.prilavia.io.IONativePacket) serializedValue).addr, ((com.prilavia.io.IONativePacket) serializedValue).offset, ((com.prilavia.io.IONativePacket) serializedValue).length);
                            case ID_FilterConversationsResponse: return createFilterConversationsResponse(null).deserializeFrom(((com.prilavia.io.IONativePacket) serializedValue).addr, ((com.prilavia.io.IONativePacket) serializedValue).offset, ((com.prilavia.io.IONativePacket) serializedValue).length);
                            case ID_PingResponse: return createPingResponse(null).deserializeFrom(((com.prilavia.io.IONativePacket) serializedValue).addr, ((com.prilavia.io.IONativePacket) serializedValue).offset, ((com.prilavia.io.IONativePacket) serializedValue).length);
                            case ID_StoreMessageResponse: return createStoreMessageResponse(null).deserializeFrom(((com.prilavia.io.IONativePacket) serializedValue).addr, ((com.prilavia.io.IONativePacket) serializedValue).offset, ((com.prilavia.io.IONativePacket) serializedValue).length);
                            case ID_StoreSummaryRequest: return createStoreSummaryRequest(null).deserializeFrom(((com.prilavia.io.IONativePacket) serializedValue).addr, ((com.prilavia.io.IONativePacket) serializedValue).offset, ((com.prilavia.io.IONativePacket) serializedValue).length);
                            case ID_GetConversationDataResponse: return createGetConversationDataResponse(null).deserializeFrom(((com.prilavia.io.IONativePacket) serializedValue).addr, ((com.prilavia.io.IONativePacket) serializedValue).offset, ((com.prilavia.io.IONativePacket) serializedValue).length);
                            case ID_FilterConversationsRequest: return createFilterConversationsRequest(null).deserializeFrom(((com.prilavia.io.IONativePacket) serializedValue).addr, ((com.prilavia.io.IONativePacket) serializedValue).offset, ((com.prilavia.io.IONativePacket) serializedValue).length);
                            default: throw new RuntimeException("unknown message type: "  + type);
                        }
                    }
                    // io buffer packet?
                    if (serializedValue instanceof com.prilavia.io.IOBufferPacket) {
                        // A buffer packet supplies buf, offset and length instead of an address,
                        // so a slice of a larger buffer can be decoded without copying here.
                        switch(type) {
                            // Example: an IOBufferPacket with offset 16 and length 24 decodes 24
                            // bytes starting at position 16 of its buf into a
                            // GetConversationDataRequest.
                            case ID_GetConversationDataRequest: return createGetConversationDataRequest(null).deserializeFrom(((com.prilavia.io.IOBufferPacket) serializedValue).buf, ((com.prilavia.io.IOBufferPacket) serializedValue).offset, ((com.prilavia.io.IOBufferPacket) serializedValue).length);
                            case ID_PingRequest: return createPingRequest(null).deserializeFrom(((com.prilavia.io.IOBufferPacket) serializedValue).buf, ((com.prilavia.io.IOBufferPacket) serializedValue).offset, ((com.prilavia.io.IOBufferPacket) serializedValue).length);
                            case ID_StoreLocationRequest: return createStoreLocationRequest(null).deserializeFrom(((com.prilavia.io.IOBufferPacket) serializedValue).buf, ((com.prilavia.io.IOBufferPacket) serializedValue).offset, ((com.prilavia.io.IOBufferPacket) serializedValue).length);
                            case ID_UpdateAnalyticsRequest: return createUpdateAnalyticsRequest(null).deserializeFrom(((com.prilavia.io.IOBufferPacket) serializedValue).buf, ((com.prilavia.io.IOBufferPacket) serializedValue).offset, ((com.prilavia.io.IOBufferPacket) serializedValue).length);
                            case ID_StoreMessageRequest: return createStoreMessageRequest(null).deserializeFrom(((com.prilavia.io.IOBufferPacket) serializedValue).buf, ((com.prilavia.io.IOBufferPacket) serializedValue).offset, ((com.prilavia.io.IOBufferPacket) serializedValue).length);
                            case ID_FilterConversationsResponse: return createFilterConversationsResponse(null).deserializeFrom(((com.prilavia.io.IOBufferPacket) serializedValue).buf, ((com.prilavia.io.IOBufferPacket) serializedValue).offset, ((com.prilavia.io.IOBufferPacket) serializedValue).length);
                            case ID_PingResponse: return createPingResponse(null).deserializeFrom(((com.prilavia.io.IOBufferPacket) serializedValue).buf, ((com.prilavia.io.IOBufferPacket) serializedValue).offset, ((com.prilavia.io.IOBufferPacket) serializedValue).length);
                            case ID_StoreMessageResponse: return createStoreMessageResponse(null).deserializeFrom(((com.prilavia.io.IOBufferPacket) serializedValue).buf, ((com.prilavia.io.IOBufferPacket) serializedValue).offset, ((com.prilavia.io.IOBufferPacket) serializedValue).length);
                            case ID_StoreSummaryRequest: return createStoreSummaryRequest(null).deserializeFrom(((com.prilavia.io.IOBufferPacket) serializedValue).buf, ((com.prilavia.io.IOBufferPacket) serializedValue).offset, ((com.prilavia.io.IOBufferPacket) serializedValue).length);
                            case ID_GetConversationDataResponse: return createGetConversationDataResponse(null).deserializeFrom(((com.prilavia.io.IOBufferPacket) serializedValue).buf, ((com.prilavia.io.IOBufferPacket) serializedValue).offset, ((com.prilavia.io.IOBufferPacket) serializedValue).length);
                            case ID_FilterConversationsRequest: return createFilterConversationsRequest(null).deserializeFrom(((com.prilavia.io.IOBufferPacket) serializedValue).buf, ((com.prilavia.io.IOBufferPacket) serializedValue).offset, ((com.prilavia.io.IOBufferPacket) serializedValue).length);
                            default: throw new RuntimeException("unknown message type: "  + type);
                        }
                    }
                    // pkt packet?
                    if (serializedValue instanceof com.prilavia.pkt.PktPacket) {
                        // PktPacket is the last form checked. A value matching none of the five
                        // reaches the unsupported-form throw that follows. A null value also ends
                        // there, where getClass raises NullPointerException before the message is
                        // built.
                        switch(type) {
                            // Here the whole packet is passed to deserializeFrom; this path
                            // differs from the store dispatcher, which calls deserialize on a
                            // PktPacket.
                            case ID_GetConversationDataRequest: return createGetConversationDataRequest(null).deserializeFrom((com.prilavia.pkt.PktPacket) serializedValue);
                            case ID_PingRequest: return createPingRequest(null).deserializeFrom((com.prilavia.pkt.PktPacket) serializedValue);
                            case ID_StoreLocationRequest: return createStoreLocationRequest(null).deserializeFrom((com.prilavia.pkt.PktPacket) serializedValue);
                            case ID_UpdateAnalyticsRequest: return createUpdateAnalyticsRequest(null).deserializeFrom((com.prilavia.pkt.PktPacket) serializedValue);
                            case ID_StoreMessageRequest: return createStoreMessageRequest(null).deserializeFrom((com.prilavia.pkt.PktPacket) serializedValue);
                            case ID_FilterConversationsResponse: return createFilterConversationsResponse(null).deserializeFrom((com.prilavia.pkt.PktPacket) serializedValue);
                            case ID_PingResponse: return createPingResponse(null).deserializeFrom((com.prilavia.pkt.PktPacket) serializedValue);
                            case ID_StoreMessageResponse: return createStoreMessageResponse(null).deserializeFrom((com.prilavia.pkt.PktPacket) serializedValue);
                            case ID_StoreSummaryRequest: return createStoreSummaryRequest(null).deserializeFrom((com.prilavia.pkt.PktPacket) serializedValue);
                            case ID_GetConversationDataResponse: return createGetConversationDataResponse(null).deserializeFrom((com.prilavia.pkt.PktPacket) serializedValue);
                            case ID_FilterConversationsRequest: return createFilterConversationsRequest(null).deserializeFrom((com.prilavia.pkt.PktPacket) serializedValue);
                            default: throw new RuntimeException("unknown message type: "  + type);
                        }
                    }
                    // otherwise..
                    throw new RuntimeException("unsupported serialized form '" + serializedValue.getClass().getName() + "' for XBUF encoded message");
                }
                // Any encoding number other than 6 is rejected here, before serializedValue is
                // inspected. Because of this, a null value with a wrong encoding still gets the
                // encoding message.
                default: {
                    throw new RuntimeException("unknown encoding type: "  + encodingType);
                }
            }
        } catch (final Exception ex) {
            // Same exception rule as the two create dispatchers. A NullPointerException from a
            // null serializedValue passes through unchanged.
            if (ex instanceof RuntimeException) {
                throw (RuntimeException) ex;
            }
            throw new RuntimeException(ex);
        }
    }
}
