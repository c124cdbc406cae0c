/*
 * Records an uploaded byte count together with a timestamp, mapped to the bytesUploaded and
 * timestamp keys.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import java.io.Serializable;

public class UploadQuota implements Serializable {
    /**
     * Neither value has a declared default, so both stay null when their key is missing.
     */
    private Long mUploadedBytes;
    private Long mTimeStamp;

    public UploadQuota() {
    }

    @PropertyName("bytesUploaded")
    public Long getUploadedBytes() {
        return mUploadedBytes;
    }

    @PropertyName("bytesUploaded")
    public void setUploadedBytes(Long uploadedBytes) {
        this.mUploadedBytes = uploadedBytes;
    }

    @PropertyName("timestamp")
    public Long getTimeStamp() {
        return mTimeStamp;
    }

    @PropertyName("timestamp")
    public void setTimeStamp(Long timeStamp) {
        this.mTimeStamp = timeStamp;
    }
}
