package app.dialog;

import com.alipay.sdk.widget.Widget;

import java.util.Stack;

public class WidgetStack {
    public Stack<Widget> widgets = new Stack<Widget>();

    public WidgetStack() {
    }

    public void push(Widget widget) {
        widgets.push(widget);
    }

    public boolean isEmpty() {
        return widgets.isEmpty();
    }

    public Widget pop() {
        return widgets.pop();
    }

    /**
     * Calls close() on every widget from bottom to top, then empties the stack. Does nothing when
     * empty.
     */
    public void clearAll() {
        if (isEmpty())
            return;

        for (Widget widget : widgets) {
            widget.close();
        }
        widgets.clear();
    }
}
