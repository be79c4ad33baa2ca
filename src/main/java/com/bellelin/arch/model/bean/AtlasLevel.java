/*
 * Holds one parsed sprite atlas: meta describes the whole sheet, frames keeps the raw frame map,
 * and frameAsMap holds one FrameX per slice in numeric order of the key suffix. Each FrameX pairs
 * the slice's bitmaps with its geometry. isEdge tells whether that slice's drawn rectangle lies on
 * the sheet's outer border.
 */
package com.bellelin.arch.model.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class AtlasLevel implements Serializable {
    public Meta meta;
    public Map frames;
    // keys are ordered by the number after the first '-'
    public Map<String, FrameX> frameAsMap = new TreeMap<>(new Comparator<String>() {
        // Compares the numbers after the first '-', so "tile-3" sorts before "tile-12" although
        // the strings sort the other way. A key with no '-' gives index -1 and parses the whole
        // key. A non-numeric suffix throws NumberFormatException. Two keys with the same number
        // count as one TreeMap key.
        public int compare(String o1, String o2) {
            int index = o1.indexOf('-');
            String size1String = o1.substring(index + 1);
            int index2 = o2.indexOf('-');
            String size2String = o2.substring(index2 + 1);
            return Integer.parseInt(size1String) - Integer.parseInt(size2String);
        }
    });

    public class FrameX {
        public Bitmap block;
        public Bitmap mask;
        public Frame frame;
        public Pivot pivot;
        public Size sourceSize; //原始切片大小
        public Frame spriteSourceSize; //绘制的位置和大小
        public boolean rotated; //切片是否旋转了
        public boolean trimmed;
        /**
         * Used as a divisor in isEdge, so it must be nonzero before isEdge is called or that call
         * throws ArithmeticException.
         */
        public int customScaleX;//自定义放大倍数
        public int customScaleY;

        public Boolean isEdge() {
            // Integer division by the scale, e.g. x=1536, w=512, scale 1 gives 2048, an edge;
            // x+w=4096 or 4097 with scale 2 also gives 2048.
            boolean bEdge = spriteSourceSize.x == 0 ||
                    spriteSourceSize.y == 0 ||
                    ((spriteSourceSize.x + spriteSourceSize.w) / customScaleX) == 2048 ||
                    ((spriteSourceSize.y + spriteSourceSize.h) / customScaleY) == 2048;
            return bEdge;
        }
    }


    public class Frame {
        public int x;
        public int y;
        public int w;
        public int h;
    }

    public class Pivot implements Serializable {
        public float x;
        public float y;
    }

    public class Size implements Serializable {
        public int w;
        public int h;
    }

    public class Meta implements Serializable {
        public String app;
        public String version;
        public String format;
        public Size size;
        public int scale;
    }
}
