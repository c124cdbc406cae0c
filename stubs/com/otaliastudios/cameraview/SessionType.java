// Stand-in for CameraView 1.x (not served here): whether the camera takes pictures or records video.
package com.otaliastudios.cameraview;

public enum SessionType {
    PICTURE, VIDEO
}
