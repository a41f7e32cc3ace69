package app.video;

public class Info {
    public final int width;
    public final int height;

    public Info(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
