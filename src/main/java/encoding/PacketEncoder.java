package encoding;

import java.io.StringWriter;

import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Type;
import org.simpleframework.xml.strategy.Visitor;
import org.simpleframework.xml.strategy.VisitorStrategy;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeMap;
import org.simpleframework.xml.stream.OutputNode;

/**
 * Writes an annotated object as Simple XML text, without the "class" attributes Simple XML adds
 * where a value's type is a subclass of the declared one (the server expects plain elements).
 */
public final class PacketEncoder {
    private PacketEncoder() {
    }

    private static final Visitor NO_CLASS_ATTRIBUTE = new Visitor() {
        @Override
        public void read(Type type, NodeMap<InputNode> node) {
        }

        @Override
        public void write(Type type, NodeMap<OutputNode> node) {
            node.remove("class");
        }
    };

    /**
     * The XML of value; an object Simple XML cannot write is an error (IllegalArgumentException
     * with Simple XML's exception as its cause).
     */
    public static String encode(Object value) {
        StringWriter writer = new StringWriter();
        try {
            new Persister(new VisitorStrategy(NO_CLASS_ATTRIBUTE)).write(value, writer);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot write " + value + " as XML", e);
        }
        return writer.toString();
    }
}
