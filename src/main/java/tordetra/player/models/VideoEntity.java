/*
 * Holds one video stream's properties as Gson parses them from JSON with snake_case keys, each key
 * bound to a camelCase field through @SerializedName. Every field starts with a default (an empty
 * string, zero, or a fresh nested object), so a key missing from the JSON leaves that default in
 * place. The plain getters and setters read and replace fields with no checks or conversion.
 * Implementing Serializable lets an instance go through Java object serialization, which for a
 * non-null value also needs TagsEntity and DispositionEntity to be serializable.
 */
package tordetra.player.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoEntity implements Serializable {

    /**
     * Starts as an empty TagsEntity rather than null, so getTags() returns an object even when the
     * JSON has no tags key; a later setTags call can still store null.
     */
    @SerializedName("tags")
    private TagsEntity tags = new TagsEntity();
    @SerializedName("disposition")
    private DispositionEntity disposition = new DispositionEntity();
    /**
     * Kept as raw text, like the rate, ratio and time-base fields below, so a caller that needs a
     * number must parse it and also handle the empty default.
     */
    @SerializedName("bits_per_raw_sample")
    private String bitsPerRawSample = "";
    @SerializedName("start_time")
    private String startTime = "";
    /**
     * Parsed into an int, so a JSON value outside the int range makes Gson fail the whole parse
     * instead of clipping the value.
     */
    @SerializedName("start_pts")
    private int startPts = 0;
    @SerializedName("time_base")
    private String timeBase = "";
    @SerializedName("avg_frame_rate")
    private String avgFrameRate = "";
    @SerializedName("r_frame_rate")
    private String rFrameRate = "";
    @SerializedName("nal_length_size")
    private String nalLengthSize = "";
    /**
     * Kept as a string; Gson's string adapter also accepts a JSON number or boolean here and
     * stores its text.
     */
    @SerializedName("is_avc")
    private String isAvc = "";
    /**
     * Numeric fields default to 0, so reading 0 cannot tell a real zero from a missing key.
     */
    @SerializedName("refs")
    private int refs = 0;
    @SerializedName("field_order")
    private String fieldOrder = "";
    @SerializedName("chroma_location")
    private String chromaLocation = "";
    @SerializedName("level")
    private int level = 0;
    @SerializedName("pix_fmt")
    private String pixFmt = "";
    @SerializedName("display_aspect_ratio")
    private String displayAspectRatio = "";
    @SerializedName("sample_aspect_ratio")
    private String sampleAspectRatio = "";
    @SerializedName("has_b_frames")
    private int hasBFrames = 0;
    /**
     * coded_height and coded_width are filled only from their own keys, apart from height and
     * width below; nothing here derives one pair from the other.
     */
    @SerializedName("coded_height")
    private int codedHeight = 0;
    @SerializedName("coded_width")
    private int codedWidth = 0;
    @SerializedName("height")
    private int height = 0;
    @SerializedName("width")
    private int width = 0;
    @SerializedName("codec_tag")
    private String codecTag = "";
    @SerializedName("codec_tag_string")
    private String codecTagString = "";
    @SerializedName("codec_time_base")
    private String codecTimeBase = "";
    @SerializedName("codec_type")
    private String codecType = "";
    @SerializedName("profile")
    private String profile = "";
    @SerializedName("codec_long_name")
    private String codecLongName = "";
    @SerializedName("codec_name")
    private String codecName = "";
    /**
     * Read as an int like the other numeric keys; Gson's int adapter also accepts a quoted number
     * in the JSON.
     */
    @SerializedName("index")
    private int index = 0;

    public String getAvgFrameRate() {
        return avgFrameRate;
    }

    public String getBitsPerRawSample() {
        return bitsPerRawSample;
    }

    public String getChromaLocation() {
        return chromaLocation;
    }

    public String getCodecLongName() {
        return codecLongName;
    }

    public String getCodecName() {
        return codecName;
    }

    public String getCodecTag() {
        return codecTag;
    }

    public String getCodecTagString() {
        return codecTagString;
    }

    public String getCodecTimeBase() {
        return codecTimeBase;
    }

    public String getCodecType() {
        return codecType;
    }

    public int getCodedHeight() {
        return codedHeight;
    }

    public int getCodedWidth() {
        return codedWidth;
    }

    public String getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    public DispositionEntity getDisposition() {
        return disposition;
    }

    public String getFieldOrder() {
        return fieldOrder;
    }

    public int getHasBFrames() {
        return hasBFrames;
    }

    public int getHeight() {
        return height;
    }

    public int getIndex() {
        return index;
    }

    public String getIsAvc() {
        return isAvc;
    }

    public int getLevel() {
        return level;
    }

    public String getNalLengthSize() {
        return nalLengthSize;
    }

    public String getPixFmt() {
        return pixFmt;
    }

    public String getProfile() {
        return profile;
    }

    public String getRFrameRate() {
        return rFrameRate;
    }

    public int getRefs() {
        return refs;
    }

    public String getSampleAspectRatio() {
        return sampleAspectRatio;
    }

    public int getStartPts() {
        return startPts;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns the stored object itself, so changes made through it are seen by this entity.
     */
    public TagsEntity getTags() {
        return tags;
    }

    public String getTimeBase() {
        return timeBase;
    }

    public int getWidth() {
        return width;
    }

    public void setAvgFrameRate(String avgFrameRate) {
        this.avgFrameRate = avgFrameRate;
    }

    public void setBitsPerRawSample(String bitsPerRawSample) {
        this.bitsPerRawSample = bitsPerRawSample;
    }

    public void setChromaLocation(String chromaLocation) {
        this.chromaLocation = chromaLocation;
    }

    public void setCodecLongName(String codecLongName) {
        this.codecLongName = codecLongName;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public void setCodecTag(String codecTag) {
        this.codecTag = codecTag;
    }

    public void setCodecTagString(String codecTagString) {
        this.codecTagString = codecTagString;
    }

    public void setCodecTimeBase(String codecTimeBase) {
        this.codecTimeBase = codecTimeBase;
    }

    public void setCodecType(String codecType) {
        this.codecType = codecType;
    }

    public void setCodedHeight(int codedHeight) {
        this.codedHeight = codedHeight;
    }

    public void setCodedWidth(int codedWidth) {
        this.codedWidth = codedWidth;
    }

    public void setDisplayAspectRatio(String displayAspectRatio) {
        this.displayAspectRatio = displayAspectRatio;
    }

    /**
     * Replaces the nested object outright; null is accepted and is then what getDisposition()
     * returns.
     */
    public void setDisposition(DispositionEntity disposition) {
        this.disposition = disposition;
    }

    public void setFieldOrder(String fieldOrder) {
        this.fieldOrder = fieldOrder;
    }

    public void setHasBFrames(int hasBFrames) {
        this.hasBFrames = hasBFrames;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsAvc(String isAvc) {
        this.isAvc = isAvc;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNalLengthSize(String nalLengthSize) {
        this.nalLengthSize = nalLengthSize;
    }

    public void setPixFmt(String pixFmt) {
        this.pixFmt = pixFmt;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setRFrameRate(String rFrameRate) {
        this.rFrameRate = rFrameRate;
    }

    public void setRefs(int refs) {
        this.refs = refs;
    }

    public void setSampleAspectRatio(String sampleAspectRatio) {
        this.sampleAspectRatio = sampleAspectRatio;
    }

    public void setStartPts(int startPts) {
        this.startPts = startPts;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTags(TagsEntity tags) {
        this.tags = tags;
    }

    public void setTimeBase(String timeBase) {
        this.timeBase = timeBase;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
