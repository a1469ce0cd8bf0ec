package app.base;

public final class SharedStore {
}
