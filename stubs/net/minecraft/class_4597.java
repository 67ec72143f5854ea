package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Minecraft's MultiBufferSource: records each draw as "model render type(texture)" instead of drawing it. */
public class class_4597 {
    public final List<String> draws = new ArrayList<>();

    void draw(class_572<?> model, class_1921 renderType) {
        this.draws.add(model + " " + renderType);
    }
}
