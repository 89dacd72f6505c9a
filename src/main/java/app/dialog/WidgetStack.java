package app.dialog;

import com.alipay.sdk.widget.e_2;

import java.util.Stack;

public class WidgetStack {
    public Stack<e_2> widgets = new Stack<e_2>();

    public WidgetStack() {
    }

    public void push(e_2 widget) {
        widgets.push(widget);
    }

    public boolean isEmpty() {
        return widgets.isEmpty();
    }

    public e_2 pop() {
        return widgets.pop();
    }

    /**
     * Calls c() on every widget from bottom to top, then empties the stack. Does nothing when
     * empty.
     */
    public void clearAll() {
        if (isEmpty())
            return;

        for (e_2 widget : widgets) {
            widget.c();
        }
        widgets.clear();
    }
}
