package serialization;

public class MessageSerializer {
    public final String documentsPath;

    public MessageSerializer(String projectId, String databaseId) {
        this.documentsPath = "projects/" + projectId + "/databases/" + databaseId + "/documents";
    }

    /** Parent: the documents path plus the collection's parent path; the query names the collection itself. */
    public proto.QueryTargetProto encodeQueryTarget(engine.TargetSpec target) {
        int slash = target.path.lastIndexOf('/');
        proto.StructuredQueryProto query = new proto.StructuredQueryProto(target.path.substring(slash + 1), target.filters, target.orderBy, target.limit);
        return new proto.QueryTargetProto(slash < 0 ? documentsPath : documentsPath + "/" + target.path.substring(0, slash), query);
    }
}
