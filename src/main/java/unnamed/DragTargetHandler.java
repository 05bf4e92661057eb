/*
 * Connects drag-and-drop events to a text field held in textState. Each callback except onStarted
 * first passes the event to its DragCallback. onMoved moves the cursor to follow the pointer.
 * onDrop ends the drag, requests focus, and replaces the selection with the joined clip text.
 */
package unnamed;

import android.content.ClipData;
import android.view.DragEvent;

public final class DragTargetHandler implements DragDropTarget {

    public final DragCallback dropHandler;
    public final NodeHolder textState;
    public final DragCallback enterHandler;
    public final DragCallback moveHandler;
    public final DragCallback exitHandler;
    public final DragCallback endHandler;

    public DragTargetHandler(DragCallback dropHandler, NodeHolder textState, DragCallback enterHandler,
                             DragCallback moveHandler, DragCallback exitHandler, DragCallback endHandler) {
        this.dropHandler = dropHandler;
        this.textState = textState;
        this.enterHandler = enterHandler;
        this.moveHandler = moveHandler;
        this.exitHandler = exitHandler;
        this.endHandler = endHandler;
    }

    @Override
    public final boolean onDrop(DragDropEvent event) {
        dropHandler.invoke(event);

        DragEvent dragEvent = event.dragEvent;
        ClipData clipData = dragEvent.getClipData();
        dragEvent.getClipDescription();
        TextFieldNode state = textState.node;

        // The drag and the handle dragging end before any text is inserted.
        state.endDrag();
        state.selectionState.clearHandleDragging();
        // First pass only checks whether any item has text. With zero items or no text,
        // droppedText stays null and nothing is replaced.
        int itemCount = clipData.getItemCount();
        boolean hasText = false;
        for (int i = 0; i < itemCount; i++) {
            hasText = hasText || clipData.getItemAt(i).getText() != null;
        }
        String droppedText = null;
        if (hasText) {
            // Joins the text of all clip items, one per line.
            StringBuilder result = new StringBuilder();
            int count = clipData.getItemCount();
            boolean first = true;
            for (int i = 0; i < count; i++) {
                CharSequence text = clipData.getItemAt(i).getText();
                if (text != null) {
                    if (!first) {
                        result.append("\n");
                    }
                    first = false;
                    result.append(text);
                }
            }
            droppedText = result.toString();
        }
        // Focus is requested even when the clip holds no text.
        FocusRequests.request(state);
        if (droppedText != null) {
            TextEdits.replaceSelection(state.fieldState, droppedText, false, false, 30);
        }

        // Every drop is reported as consumed.
        return true;
    }

    @Override
    public final void onEntered(DragDropEvent event) {
        enterHandler.invoke(event);
    }

    @Override
    public final void onExited(DragDropEvent event) {
        exitHandler.invoke(event);
    }

    @Override
    public final void onStarted(DragDropEvent event) {
    }

    @Override
    public final void onMoved(DragDropEvent event) {
        moveHandler.invoke(event);
        float x = event.dragEvent.getX();
        float y = event.dragEvent.getY();
        // Packs the drop position into one long: x in the high bits, y in the low bits.
        long dropPos = ((long) Float.floatToRawIntBits(x) << 32)
                | (Float.floatToRawIntBits(y) & 0xffffffffL);
        TextFieldNode state = textState.node;
        LayoutBounds layout = state.layoutState.coordinates();
        long dropOffset = dropPos;
        // When the layout coordinates are missing or detached, the window position is used as it
        // is.
        if (layout != null && layout.isAttached()) {
            dropOffset = layout.windowToLocal(dropPos);
        }
        // A negative offset leaves the selection unchanged. Offset 7 becomes the collapsed range 7
        // to 7, which places the cursor there.
        int offset = state.layoutState.offsetForPosition(dropOffset, true);
        if (offset >= 0) {
            long selection = TextRanges.pack(offset, offset);
            state.fieldState.selectRange(selection);
        }
        long override = dropOffset;
        // The cursor handle follows the pointer even when no text offset was found.
        state.selectionState.updateHandleDragging(SelectionHandle.Cursor, override);
    }

    @Override
    public final void onEnded(DragDropEvent event) {
        endHandler.invoke(event);
    }
}
