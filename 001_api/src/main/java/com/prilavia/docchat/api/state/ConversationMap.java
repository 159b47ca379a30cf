/*
 * Holds conversations in a string-keyed map and links that map to the store and to JSON output.
 * When an element is added, addChild first runs the element's own deserializer with a callback
 * that picks up the conversation ID and caches it as the element's map key, and only then passes
 * the element to the base map. serialize, serializeTo and deserialize hand off to the base class's
 * store-commit and replication routines. toJsonString renders the map through Jackson and can wrap
 * it with a metadata object.
 */
package com.prilavia.docchat.api.state;

import com.eaio.uuid.UUID;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.prilavia.adm.runtime.annotations.AdmFactoryInfo;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.config.Config;
import com.prilavia.lang.XStringDeserializer;
import com.prilavia.memory.MemoryStats;
import com.prilavia.ods.IStoreObject;
import com.prilavia.pkt.PktPacket;
import com.prilavia.rog.IRogJsonizable;
import com.prilavia.rog.IRogNode;
import com.prilavia.rog.impl.RogXStringMap;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

@AdmGenerated(encoding="quark", compatLevel="5.0.0", admVersion="nvx-rumi-adm v4.0 (build 629)", date="5/10/26, 11:40 AM",
    buildInfo="nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
@AdmFactoryInfo(factoryClass=StateFactory.class, vfid=-2, ofid=-2, typeId=10)
public final class ConversationMap
    extends RogXStringMap<Conversation>
    implements IConversationMap, IRogJsonizable
{
    /**
     * handleConversationId is the only callback this class overrides, and it calls stop() on the
     * deserializer before it caches the key.
     */
    private static final class ConversationMapKeyDeserializer extends Conversation.Deserializer.AbstractCallbackImpl {

        private Conversation _value;
        private Conversation.Deserializer _deserializer;

        /**
         * One instance serves every addChild call on this map, so it must be rebound before each
         * run. Otherwise the key would be cached on the previously added element.
         */
        final void init(Conversation value, Conversation.Deserializer deserializer) {
            this._value = value;
            this._deserializer = deserializer;
        }

        @Override
        public final void handleConversationId(XStringDeserializer v) {
            this._deserializer.stop();
            this._value.cacheXStringMapKeyFrom(v);
        }
    }
    /**
     * One key loader per map, reused across additions, so adding an element does not create a new
     * callback.
     */
    private final ConversationMapKeyDeserializer _keyDeserializer = new ConversationMapKeyDeserializer();

    // Tracking
    private static final MemoryStats _memstats = MemoryStats.getInstance();

    /**
     * Do not call this.
     *
     */
    ConversationMap(UUID implementationId) {
        super((short)-2, (short)0, (short)10, implementationId, true);
        // Each construction is reported to the shared MemoryStats instance as a Collection entity.
        _memstats.onEntityAllocated(ConversationMap.class, MemoryStats.EntityType.Collection, false);
    }

    public static ConversationMap create() {
        return StateFactory.createConversationMap();
    }

    /**
     * Adds an element to this map after loading its key.
     */
    @Override
    public final void addChild(IRogNode obj) {

        // Make sure the key is loaded
        Conversation mapElement = (Conversation)obj;
        Conversation.Deserializer deserializer = mapElement.deserializer();
        this._keyDeserializer.init(mapElement, deserializer);
        // Any field other than the conversation ID that the run reports is left to
        // AbstractCallbackImpl's own handling.
        deserializer.run(this._keyDeserializer);

        super.addChild(obj);
    }

    /**
     * Matches the encoding attribute on this class's annotation.
     */
    public final IStoreObject.EncodingType getContentEncodingType() {
        return IStoreObject.EncodingType.Quark;
    }

    public final PktPacket serialize() {
        return serializeForStoreCommit();
    }

    /**
     * Serializes into a temporary packet, syncs its body and copies that body into pkt. It returns
     * the temporary body's buffer length as the byte count. The finally block disposes of the
     * temporary packet even when the copy throws.
     */
    public final int serializeTo(PktPacket pkt) {
        PktPacket spkt = this.serializeForStoreCommit();
        try {
            spkt.getBody().sync();
            pkt.getBody().putFrom(spkt.getBody());
            return spkt.getBody().getBuffer().getLength();
        } finally {
            spkt.dispose();
        }
    }

    @Override
    public final ConversationMap deserialize(PktPacket pkt) {
        // Loads the packet into this existing instance and returns this for chaining.
        this.deserializeFromStoreReplicationOrInit(pkt);
        return this;
    }

    public final String toJsonString(boolean includeMetadata, String metaLabel, String dataLabel) {
        // A new mapper is built on each call. With auto-detection off, annotations decide what is
        // written, empty beans do not fail, and the nv.indent.json config value (false by default)
        // controls indentation.
        ObjectMapper kson = new ObjectMapper();
        boolean nvIndentJson = Config.getValue("nv.indent.json", false);
        kson
            .configure(MapperFeature.USE_ANNOTATIONS, true)
            .configure(MapperFeature.AUTO_DETECT_GETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_FIELDS, false)
            .configure(MapperFeature.AUTO_DETECT_SETTERS, false)
            .configure(MapperFeature.AUTO_DETECT_CREATORS, false)
            .configure(MapperFeature.USE_GETTERS_AS_SETTERS, true)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(SerializationFeature.INDENT_OUTPUT, nvIndentJson);

        // Dates print in GMT, so the instant at epoch zero renders as 19700101-00:00:00.000
        // whatever the host time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        kson.setDateFormat(dateFormat);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Unindented and with null labels, the output reads {"metadata":M, "data": D}, where M
            // comes from metadataToJsonString() and D is the map's own JSON written below.
            if(includeMetadata) {
                StringBuffer sb = new StringBuffer();
                sb.append("{\"").append(metaLabel == null ? "metadata" : metaLabel).append("\":");
                sb.append(this.metadataToJsonString()).append(",");
                sb.append(nvIndentJson ? "\n" : " ");
                sb.append("\"").append(dataLabel == null ? "data" : dataLabel).append("\":");
                sb.append(nvIndentJson ? "\n" : " ");
                baos.write(sb.toString().getBytes("utf-8"));
            }

            kson.writeValue(baos, this);

            // This closes the brace opened by the metadata prefix, so both includeMetadata checks
            // must stay in step.
            if (includeMetadata) {
                baos.write((nvIndentJson ? "\n}" : "}").getBytes("utf-8"));
            }

            return new String(baos.toByteArray(), "utf-8");
        } catch(Exception ex) {
            // Checked exceptions, such as IOException from the mapper, are wrapped in
            // RuntimeException. Runtime exceptions pass through unchanged.
            if(ex instanceof RuntimeException) {
                throw (RuntimeException)ex;
            } else {
                throw new RuntimeException(ex);
            }
        }
    }

    public final String toJsonString() {
        return this.toJsonString(false, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder sb = new StringBuilder();

        // The result is the base class's text followed by " {}", and no entries are listed.
        sb.append(super.toString());
        sb.append(" {");
        sb.append("}");

        return sb.toString();
    }
}
