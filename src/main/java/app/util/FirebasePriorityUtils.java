package app.util;

import com.firebase.client.FirebaseException;
import com.firebase.client.snapshot.Node;
import com.firebase.client.snapshot.c_2;
import com.firebase.client.snapshot.d_2;
import com.firebase.client.snapshot.e_2;
import com.firebase.client.snapshot.f_2;
import com.firebase.client.snapshot.g_2;

import app.firebase.NodeFactory;

public class FirebasePriorityUtils {

    /**
     * True only when m() is empty and the node is either empty or a d_2, g_2 or c_2.
     */
    public static boolean isEmptyNode(Node node) {
        return node.m().isEmpty()
                && (node.isEmpty()
                || node instanceof d_2
                || node instanceof g_2
                || node instanceof c_2);
    }

    public static Node parsePriority(Object priority) {
        Node priorityNode = NodeFactory.fromValue(priority);
        // Converted before validation because f_2 is not an accepted kind; 5L becomes 5.0, which
        // would otherwise be rejected.
        if (priorityNode instanceof f_2) {
            // Long priorities are stored as double nodes
            priorityNode = new d_2(((Long) priorityNode.getValue()).doubleValue(), e_2.v);
        }
        // Anything else is rejected with FirebaseException.
        if (!isEmptyNode(priorityNode)) {
            throw new FirebaseException(
                    "Invalid Firebase priority (must be a string, double, ServerValue, or null)");
        }
        return priorityNode;
    }
}
