/*
 * Holds the root of the state graph: a pooled, reference-counted node whose one child is a
 * ConversationMap. Instances come from a threaded pool through a reusable create argument. The map
 * is attached on first read or on addChild, follows the node into and out of the store, and is
 * detached when the last reference is disposed, just before the instance goes back to its pool.
 * The Quark body is always empty, while JSON output goes through StateFactory.mapper or, for
 * toJsonString, through a mapper built per call that can wrap the payload with metadata.
 */
package com.prilavia.docchat.api.state;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.prilavia.adm.runtime.AdmRuntime;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.memory.MemoryStats;
import com.prilavia.ods.IStoreObject;
import com.prilavia.pkt.PktFactory;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogNode;
import com.prilavia.rog.impl.RogContainerNode;
import com.prilavia.rog.impl.RogGraphVisitor;
import com.prilavia.util.UtlPool;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Root container of the state graph. Its only field is the conversationsById child map, which is
 * a store object of its own: like Conversation's messages queue, it is linked as a child and is
 * neither part of this node's Quark encoding nor of its JSON.
 */
@AdmGenerated(encoding="quark", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 629)", date="5/10/26, 11:40 AM", buildInfo="nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(
    factoryClass=StateFactory.class,
    vfid=-2,
    ofid=-2,
    typeId=1)
@JsonPropertyOrder({
    "conversationsById"
})
public final class Repository extends RogContainerNode implements IRepository, IRogJsonizable, UtlPool.Item<Repository> {
    // One shared statistics instance records every allocation, disposal and pool leak of this
    // class.
    private final static MemoryStats _memstats = MemoryStats.getInstance();

    // The single child field id: addChild, removeChild, the store add and remove, and getLastFid
    // all use this same value.
    private static final int _fidConversationsById = 4;

    // Reused argument for pool creation. After a pool get, wasCreated tells whether a new instance
    // was built with id or an existing one was returned.
    static final class RepositoryPoolFactoryItemCreateArgument {
        UUID id;
        boolean wasCreated;

        /**
         * Resets wasCreated to false so that, after a pool get, the flag is true only if
         * createItem ran for this argument.
         */
        RepositoryPoolFactoryItemCreateArgument init(UUID id) {
            this.id = id;
            this.wasCreated = false;
            return this;
        }
    }

    private final static class RepositoryPoolFactory implements UtlPool.Factory<Repository> {

        @Override
        public final Repository createItem(Object createArg) {
            // The pool must be given a RepositoryPoolFactoryItemCreateArgument as its create
            // argument, or this cast throws ClassCastException.
            RepositoryPoolFactoryItemCreateArgument arg = (RepositoryPoolFactoryItemCreateArgument)createArg;
            arg.wasCreated = true;
            return new Repository(arg.id);
        }

        @Override
        public final Repository[] createItemArray(int size) {
            return new Repository[size];
        }

    }
    private final static RepositoryPoolFactory _repositoryFactory = new RepositoryPoolFactory();

    private final static class RepositoryPoolEvictedItemReceiver implements UtlPool.EvictedItemReceiver<Repository> {
        @Override
        public final void process(Repository evictedItem) {
            // An instance the pool evicts is recorded as leaked, not disposed.
            _memstats.onEntityLeaked(Repository.class, MemoryStats.EntityType.Entity);
        }
    }

    // One pool per class, shared by all threads (setThreaded(true)), with its other parameters
    // taken from AdmRuntime for this class.
    static final UtlPool<Repository> _entityPool = UtlPool.create("quark.entity", "RepositoryQuarkEntity.2.1", _repositoryFactory, AdmRuntime.configurePoolParams(Repository.class, UtlPool.Params.create().setThreaded(true))).setEvictedItemReceiver(new RepositoryPoolEvictedItemReceiver());

    //
    // Members
    //
    private UtlPool<Repository> _pool;
    // Null until getConversationsById, addChild or setConversationsById attaches a map; null again
    // after clearConversationsById.
    private ConversationMap _usrConversationsById;

    Repository(final UUID id) {
        super((short)-2, (short)0, (short)1, id, true);
        // Fresh construction reports false here, while undispose reports the same event with true,
        // so the statistics can tell the two paths apart.
        _memstats.onEntityAllocated(Repository.class, MemoryStats.EntityType.Entity, false);
    }

    //
    // Fields
    //
    // Refuses a second set so the node never holds two maps under the same child field id.
    private final void setConversationsById(final ConversationMap val) {
        if (_usrConversationsById != null) throw new IllegalStateException("attempt to set an already set collection field");
        _usrConversationsById = val;
        // Registers the map as a child under field id 4, so it is stored and disposed as its own
        // node and not encoded in this node's body.
        addChild(_fidConversationsById, val);
    }

    @Override
    public final ConversationMap getConversationsById() {
        // Even a read creates and attaches an empty map, so this never returns null.
        if (_usrConversationsById == null) {
            setConversationsById(ConversationMap.create());
        }
        return _usrConversationsById;
    }

    private final void clearConversationsById() {
        if (_usrConversationsById != null) {
            // The child link is removed before the field is nulled, so the node never keeps a link
            // to a map it no longer references.
            removeChild(_fidConversationsById, _usrConversationsById);
            _usrConversationsById = null;
        }
    }

    //
    // Container
    //
    protected final void addChildrenToStore() {
        // Only an attached map is stored. A repository that was never read stores no map here, and
        // no empty map is created for it.
        if (_usrConversationsById != null) addNodeToStore(_fidConversationsById, _usrConversationsById);
    }

    protected final void removeChildrenFromStore() {
        if (_usrConversationsById != null) removeNodeFromStore(_fidConversationsById, _usrConversationsById);
    }

    // A second ConversationMap is refused by setConversationsById with IllegalStateException, not
    // replaced.
    public final void addChild(IRogNode node) {
        // Only a ConversationMap may be a child; anything else throws.
        if (node instanceof ConversationMap) {
            setConversationsById((ConversationMap)node);
        }
        else {
            throw new IllegalArgumentException("node '" + node + "' is not a child of this object");
        }
    }

    public final void removeChild(IRogNode node) {
        // Any ConversationMap clears the current one. The instance passed in is not compared with
        // the attached one.
        if (node instanceof ConversationMap) {
            clearConversationsById();
        }
        else {
            throw new IllegalArgumentException("node '" + node + "' is not a child of this object");
        }
    }

    public final int getNumChildren() {
        // Reports 1 even when no map is attached yet.
        return 1;
    }

    protected final int getLastFid() {
        return _fidConversationsById;
    }

    protected final void visitFields(final RogGraphVisitor visitor) {
        // Goes through the getter, so visiting a repository that never had a map attaches an empty
        // one first.
        visitField(visitor, "conversationsById", getConversationsById());
    }

    //
    // Lifecycle
    //
    public int dispose() {
        final int count = super.dispose();
        // A negative count on a pooled entity means the last reference was already released. An
        // unpooled entity just returns the negative count.
        if (count < 0 && _pool != null) throw new IllegalStateException("attempt to dispose an already disposed entity");
        if (count == 0) {
            // The child map is detached before the entity goes back to the pool, so a reused
            // instance never carries the previous repository's conversations.
            clearConversationsById();
            // An unpooled instance has its map detached at count 0 but is not recorded as
            // disposed.
            if (_pool != null) {
                _pool.put(this);
                _memstats.onEntityDisposed(Repository.class, MemoryStats.EntityType.Entity, true);
            }
        }
        return count;
    }

    @Override
    public void undispose(final UUID id) {
        // The base class revives the node under the new id. The child map was already cleared in
        // dispose, so it starts empty.
        super.undispose(id);
        _memstats.onEntityAllocated(Repository.class, MemoryStats.EntityType.Entity, true);
    }

    // UtlPool.Item
    @Override
    public final Repository init() {
        // Nothing is reset here, because dispose already cleared the child map before the put.
        return this;
    }

    @Override
    public final Repository setPool(final UtlPool<Repository> pool) {
        _pool = pool;
        return this;
    }

    public final UtlPool<Repository> getPool() {
        return _pool;
    }

    //
    // Serialization
    //
    public final IStoreObject.EncodingType getContentEncodingType() {
        return IStoreObject.EncodingType.Quark;
    }

    public final PktPacket serialize() {
        return serializeToPacket();
    }

    // The node has no Quark fields of its own, so its encoding is an empty body.
    public final PktPacket serializeToPacket() {
        return PktFactory.getInstance().createPacket(257);
    }

    public final Repository deserialize(final PktPacket packet) {
        return deserializeFromPacket(packet);
    }

    // With no fields of its own, every field in the body is unknown here and skipped. The packet
    // is always disposed, so the caller must not use it afterwards.
    public final Repository deserializeFromPacket(final PktPacket packet) {
        packet.dispose();
        return this;
    }

    public final String serializeToRawJson() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            StateFactory.mapper.writeValue(baos, this);
            // Jackson writes UTF-8 bytes, so the output is decoded with the same charset.
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception cause) {
            // Runtime exceptions pass through unchanged. Checked ones, such as IOException from
            // writing, are wrapped.
            if (cause instanceof RuntimeException) throw (RuntimeException)cause;
            throw new RuntimeException(cause);
        }
    }

    public final String serializeToJson() {
        return serializeToRawJson();
    }

    public final Repository deserializeFromRawJson(final String json) {
        try {
            // withValueToUpdate fills this same instance instead of building a new one. Any
            // failure, unchecked ones included, comes back wrapped in a RuntimeException.
            StateFactory.mapper.reader().withValueToUpdate(this).readValue(json);
            return this;
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public final Repository deserializeFromJson(final String json) {
        deserializeFromRawJson(json);
        return this;
    }

    public final String toJsonString(final boolean includeMetadata, final String metadataObjectName, final String payloadObjectName) {
        // A new mapper per call, with auto-detection turned off, so only annotated properties are
        // written and USE_GETTERS_AS_SETTERS applies to collection getters.
        final ObjectMapper mapper = new ObjectMapper();
        // Indentation comes from the nv.indent.json setting and is off by default. The same flag
        // picks newlines or spaces in the metadata wrapper below.
        final boolean indent = Config.getValue("nv.indent.json", false);
        mapper.configure(MapperFeature.USE_ANNOTATIONS, true)
        .configure(MapperFeature.AUTO_DETECT_GETTERS, false)
        .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
        .configure(MapperFeature.AUTO_DETECT_FIELDS, false)
        .configure(MapperFeature.AUTO_DETECT_SETTERS, false)
        .configure(MapperFeature.AUTO_DETECT_CREATORS, false)
        .configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
        .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
        .configure(SerializationFeature.INDENT_OUTPUT, indent);
        // Dates are written in GMT as year, month and day, a dash, then time with milliseconds.
        final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mapper.setDateFormat(dateFormat);

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Example with null names and indent off: the prefix is {"metadata":<meta>, "data": ,
            // then the payload is written, then } closes it, giving {"metadata":<meta>, "data":
            // <payload>}.
            if (includeMetadata) {
                final StringBuffer sb = new StringBuffer();
                sb.append("{\"").append(metadataObjectName == null ? "metadata" : metadataObjectName).append("\":");
                sb.append(metadataToJsonString()).append(",");
                sb.append(indent ? "\n" : " ");
                sb.append("\"").append(payloadObjectName == null ? "data" : payloadObjectName).append("\":");
                sb.append(indent ? "\n" : " ");
                baos.write(sb.toString().getBytes("utf-8"));
            }

            mapper.writeValue(baos, this);

            if (includeMetadata) {
                baos.write((indent ? "\n}" : "}").getBytes("utf-8"));
            }
            return new String(baos.toByteArray(), "utf-8");
        } catch (Exception cause) {
            if (cause instanceof RuntimeException) throw (RuntimeException)cause;
            throw new RuntimeException(cause);
        }
    }

    public final String toJsonString() {
        // No metadata wrapper, just the node's own JSON.
        return toJsonString(false, null, null);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString()).append(" {");
        // Printed as a count rather than content, 0 when the map is not attached.
        builder.append("ConversationsById=").append(_usrConversationsById != null ? _usrConversationsById.size() : 0);
        builder.append("}");
        return builder.toString();
    }
}
