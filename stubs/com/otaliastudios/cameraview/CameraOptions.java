// Stand-in for CameraView 1.x (not served here): what the opened camera supports.
package com.otaliastudios.cameraview;

public class CameraOptions {
}
