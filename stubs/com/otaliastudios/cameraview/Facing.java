// Stand-in for CameraView 1.x (not served here): which camera is used.
package com.otaliastudios.cameraview;

public enum Facing {
    BACK, FRONT
}
