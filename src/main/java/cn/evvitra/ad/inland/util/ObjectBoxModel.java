/*
 * Encodes the schema of five entities into a model byte array with ObjectBox's ModelBuilder, and
 * wraps that array in a BoxStoreBuilder that also registers each entity's generated info object.
 * buildModel first sets the model-wide last entity, index and relation ids, then calls the five
 * define methods, each of which opens an entity, adds its properties and closes it with
 * entityDone. builder calls buildModel itself, so a caller needs only builder to get a ready store
 * builder.
 */
package cn.evvitra.ad.inland.util;

import com.gyf.cactus.core.bean.DangerousAddress_;
import com.velviren.stepcounter.db.bean.DbUser_;
import com.velviren.stepcounter.db.bean.Fence_;
import com.velviren.stepcounter.db.bean.Journey_;
import com.velviren.stepcounter.db.bean.SensorJourney_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the ObjectBox model and the store builder for the app's entities.
 */
public class ObjectBoxModel {

    /**
     * Adds the DangerousAddress entity. Its entity id pair (4, 6610491140840507681) is the target
     * that the Journey relation points to, so the two must change together.
     */
    public static void defineDangerousAddressEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DangerousAddress");
        // The last property id pair must equal the highest-numbered property declared below, here
        // speedTime at (17, 3498182329944669548).
        entityBuilder.id(4, 6610491140840507681L).lastPropertyId(17, 3498182329944669548L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7083630599759791055L).flags(129);
        entityBuilder.property("journeyId", 6).id(2, 881350751928492824L).flags(2);
        entityBuilder.property("address", 9).id(3, 4050656343035713470L);
        entityBuilder.property("angle", 7).id(4, 4050745122008874098L).flags(2);
        entityBuilder.property("latitude", 8).id(5, 1986934362027567544L).flags(2);
        entityBuilder.property("longitude", 8).id(6, 1354215554518086840L).flags(2);
        entityBuilder.property("dangerousBehavior", 5).id(7, 2251034397967603896L).flags(2);
        entityBuilder.property("speed", 7).id(8, 3215155099409163237L).flags(2);
        entityBuilder.property("happenTime", 9).id(9, 9206623132205518276L);
        entityBuilder.property("limitSpeed", 7).id(10, 3140939064262510851L).flags(2);
        entityBuilder.property("callTime", 6).id(11, 175670852248651124L).flags(2);
        entityBuilder.property("gravityValue", 7).id(12, 4422238511693569957L).flags(2);
        entityBuilder.property("happenTimeEnd", 9).id(13, 1845738191498664853L);
        entityBuilder.property("lngEnd", 8).id(14, 1711681935471478933L).flags(2);
        entityBuilder.property("latEnd", 8).id(15, 6051334869283657724L).flags(2);
        entityBuilder.property("speedType", 5).id(16, 4961760600709946081L).flags(2);
        entityBuilder.property("speedTime", 5).id(17, 3498182329944669548L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Adds the DbUser entity, the only entity here that declares an index, on userId.
     */
    public static void defineDbUserEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbUser");
        // The last property id is 4 (token), not the last property listed, because userId is
        // listed last but carries id 2.
        entityBuilder.id(1, 8684878400558163745L).lastPropertyId(4, 8621518351948655538L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8102560419443015337L).flags(1);
        entityBuilder.property("appToken", 9).id(3, 7178756186374969137L);
        entityBuilder.property("token", 9).id(4, 8621518351948655538L);
        // The index id pair (1, 2993292416362603999) is the same pair that buildModel passes to
        // lastIndexId.
        entityBuilder.property("userId", 5).id(2, 5245385065452237442L).flags(8)
                .indexId(1, 2993292416362603999L);
        entityBuilder.entityDone();
    }

    /**
     * Adds the Fence entity. Only its id property sets flags, and its last property id pair
     * matches date at (9, 3230796978179523550).
     */
    public static void defineFenceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Fence");
        entityBuilder.id(2, 8130358429457289912L).lastPropertyId(9, 3230796978179523550L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2721516785387545559L).flags(129);
        entityBuilder.property("userId", 5).id(2, 8179310396963567806L);
        entityBuilder.property("latitude", 8).id(3, 1320477893216949060L);
        entityBuilder.property("longitude", 8).id(4, 6422550114221035592L);
        entityBuilder.property("poiName", 9).id(5, 1325015096120060641L);
        entityBuilder.property("radius", 7).id(6, 6388507084952581567L);
        entityBuilder.property("count", 5).id(7, 315330350399493882L);
        entityBuilder.property("customId", 9).id(8, 5295772382344578025L);
        entityBuilder.property("date", 6).id(9, 3230796978179523550L);
        entityBuilder.entityDone();
    }

    /**
     * Adds the Journey entity with seventeen numbered properties and one relation.
     */
    public static void defineJourneyEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Journey");
        entityBuilder.id(3, 5844517021864163068L).lastPropertyId(17, 2146723831479444373L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 968918167796639942L).flags(129);
        entityBuilder.property("userId", 5).id(2, 9062345400733667951L).flags(2);
        entityBuilder.property("startLatitude", 8).id(3, 4829245396473265681L);
        entityBuilder.property("startLongitude", 8).id(4, 7825509316774902990L);
        entityBuilder.property("endLatitude", 8).id(5, 981124143711318297L);
        entityBuilder.property("endLongitude", 8).id(6, 8206243011469576895L);
        entityBuilder.property("distance", 8).id(7, 2108019533878601841L);
        // totalDistance takes id 17 even though it is listed eighth. The ids decide which pair
        // lastPropertyId must name, not the listing order.
        entityBuilder.property("totalDistance", 8).id(17, 2146723831479444373L);
        entityBuilder.property("trip", 30).id(8, 7417718495776122908L).flags(2);
        entityBuilder.property("startLocation", 9).id(9, 6650494564155637820L);
        entityBuilder.property("endLocation", 9).id(10, 5386590468625084671L);
        entityBuilder.property("startTime", 9).id(11, 2397148579518346428L);
        entityBuilder.property("endTime", 9).id(12, 2966694317794424363L);
        entityBuilder.property("wayUrl", 9).id(13, 3333352209075420341L);
        entityBuilder.property("fileName", 9).id(14, 5273468166802287087L);
        entityBuilder.property("mapType", 5).id(15, 2562857162162086213L);
        entityBuilder.property("type", 5).id(16, 3455109736748653270L);
        // The relation uses id pair (1, 3578900044031105053), which matches lastRelationId in
        // buildModel, and targets entity (4, 6610491140840507681), the DangerousAddress entity
        // defined above.
        entityBuilder.relation("detailDaoList", 1, 3578900044031105053L, 4, 6610491140840507681L);
        entityBuilder.entityDone();
    }

    /**
     * Adds the SensorJourney entity. Its entity id 5 is the highest, so its pair is the one given
     * to lastEntityId.
     */
    public static void defineSensorJourneyEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SensorJourney");
        entityBuilder.id(5, 2832824405306314789L).lastPropertyId(3, 7304518521536987266L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4386347880995300347L).flags(129);
        entityBuilder.property("wayUrl", 9).id(2, 6716456942876304577L);
        entityBuilder.property("journeyId", 5).id(3, 7304518521536987266L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Returns a new BoxStoreBuilder over a freshly built model, with the five generated entity
     * info instances registered. Each call builds the model bytes again.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(buildModel());
        boxStoreBuilder.entity(DangerousAddress_.__INSTANCE);
        boxStoreBuilder.entity(DbUser_.__INSTANCE);
        boxStoreBuilder.entity(Fence_.__INSTANCE);
        boxStoreBuilder.entity(Journey_.__INSTANCE);
        boxStoreBuilder.entity(SensorJourney_.__INSTANCE);
        return boxStoreBuilder;
    }

    /**
     * The define calls must come after the last ids are set and before build, because build
     * encodes only what has been added by then.
     */
    public static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each last id pair here repeats one declared below: entity 5 is SensorJourney, index 1 is
        // DbUser's userId index, and relation 1 is Journey's detailDaoList.
        modelBuilder.lastEntityId(5, 2832824405306314789L).lastIndexId(1, 2993292416362603999L)
                .lastRelationId(1, 3578900044031105053L);
        defineDangerousAddressEntity(modelBuilder);
        defineDbUserEntity(modelBuilder);
        defineFenceEntity(modelBuilder);
        defineJourneyEntity(modelBuilder);
        defineSensorJourneyEntity(modelBuilder);
        return modelBuilder.build();
    }
}
