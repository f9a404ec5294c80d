package app.util;

import com.firebase.client.FirebaseException;
import com.firebase.client.snapshot.Node;
import com.firebase.client.snapshot.DeferredValueNode;
import com.firebase.client.snapshot.DoubleNode;
import com.firebase.client.snapshot.LongNode;
import com.firebase.client.snapshot.NodeUtilities;
import com.firebase.client.snapshot.PriorityUtilities;
import com.firebase.client.snapshot.StringNode;

public class FirebasePriorityUtils {

    /**
     * True only when getPriority() is empty and the node is either empty or a DoubleNode, StringNode or
     * DeferredValueNode.
     */
    public static boolean isValidPriority(Node node) {
        return node.getPriority().isEmpty()
                && (node.isEmpty()
                || node instanceof DoubleNode
                || node instanceof StringNode
                || node instanceof DeferredValueNode);
    }

    public static Node parsePriority(Object priority) {
        Node priorityNode = NodeUtilities.NodeFromJSON(priority);
        // Converted before validation because LongNode is not an accepted kind; 5L becomes 5.0, which
        // would otherwise be rejected.
        if (priorityNode instanceof LongNode) {
            // Long priorities are stored as double nodes
            priorityNode = new DoubleNode(((Long) priorityNode.getValue()).doubleValue(), PriorityUtilities.NullPriority());
        }
        // Anything else is rejected with FirebaseException.
        if (!isValidPriority(priorityNode)) {
            throw new FirebaseException(
                    "Invalid Firebase priority (must be a string, double, ServerValue, or null)");
        }
        return priorityNode;
    }
}
