package net.minecraft;

/** Stands in for Minecraft's HumanoidModel: a named model with no parts and no pose. */
public class class_572<T extends class_1309> {
    private final String name;

    public class_572(String name) {
        this.name = name;
    }

    public void method_2818(class_572<T> model) {
    }

    @Override
    public String toString() {
        return this.name;
    }
}
