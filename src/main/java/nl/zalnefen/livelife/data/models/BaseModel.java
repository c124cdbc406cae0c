/*
 * Marks a model as Serializable without adding any methods.
 */
package nl.zalnefen.livelife.data.models;

import java.io.Serializable;

public interface BaseModel extends Serializable {
}
