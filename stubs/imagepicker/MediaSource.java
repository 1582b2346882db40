package imagepicker;

/** Stand-in for the EasyImage picker's MediaSource. */
public enum MediaSource {
    GALLERY, CAMERA_IMAGE
}
