/* Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker.bean): one picked image file. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /**
     * Only the path here; the library's item also holds the name, size, width, height and MIME
     * type.
     */
    public String path;
}
