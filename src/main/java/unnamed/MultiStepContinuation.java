/*
 * Runs one of eight suspend bodies, chosen by caseIndex. invoke(value, completion) calls create to
 * build a fresh instance bound to value and completion, then runs that instance's invokeSuspend
 * with NoResult.VALUE. create carries over arg1 and arg2 and usually stores value as receiver;
 * cases 2 and 7 carry over this instance's receiver instead. invokeSuspend casts receiver, arg1
 * and arg2 to the types its case needs. Depending on the case, it launches tasks on a coroutine
 * scope, reads one DataPlan row over SQL, registers an id in a preference store, publishes a
 * selected plan, or applies a selection once a flag has been seen.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

public final class MultiStepContinuation extends SuspendStep implements BinaryFunction {
   /**
    * Selects the body in invoke, create and invokeSuspend. Values 0 to 6 each have their own case;
    * any other value takes the default, which create rebuilds with index 7.
    */
   public final int caseIndex;
   public final Object arg1;
   public final Object arg2;
   /**
    * Not final because create assigns it after construction. The four-argument constructor leaves
    * it null until then.
    */
   public Object receiver;

   /**
    * Used by create for case 2, where receiver comes from the existing instance rather than from
    * the invoke argument.
    */
   public MultiStepContinuation(Object receiver, Object arg1, Object arg2, Continuation2 completion, int caseIndex) {
      super(2, completion);
      this.caseIndex = caseIndex;
      this.receiver = receiver;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
	public final Object invoke(Object value, Object completion) {
      int caseIndex = this.caseIndex;
      NoResult done = NoResult.VALUE;
      // Cases 0, 2, 5 and the default discard what invokeSuspend returns and return done. Cases 1,
      // 3, 4 and 6 pass it on, so a plan row, a preference snapshot or a launch result reaches the
      // caller.
      switch(caseIndex) {
      case 0:
         ((MultiStepContinuation)this.create((Continuation2)completion, (CoroutineScope)value)).invokeSuspend(done);
         return done;
      case 1:
         return ((MultiStepContinuation)this.create((Continuation2)completion, (SqlConnection)value)).invokeSuspend(done);
      case 2:
         ((MultiStepContinuation)this.create((Continuation2)completion, (CoroutineScope)value)).invokeSuspend(done);
         return done;
      case 3:
         return ((MultiStepContinuation)this.create((Continuation2)completion, (PreferenceStore)value)).invokeSuspend(done);
      case 4:
         return ((MultiStepContinuation)this.create((Continuation2)completion, (CoroutineScope)value)).invokeSuspend(done);
      case 5:
         ((MultiStepContinuation)this.create((Continuation2)completion, (CoroutineScope)value)).invokeSuspend(done);
         return done;
      case 6:
         return ((MultiStepContinuation)this.create((Continuation2)completion, (CoroutineScope)value)).invokeSuspend(done);
      default:
         ((MultiStepContinuation)this.create((Continuation2)completion, (CoroutineScope)value)).invokeSuspend(done);
         return done;
      }
   }

   @Override
	public final Continuation2 create(Continuation2 completion, Object value) {
      int caseIndex = this.caseIndex;
      Object second = this.arg2;
      Object first = this.arg1;
      // create never changes this instance; each call returns a new one.
      switch(caseIndex) {
      case 0: {
         MultiStepContinuation step = new MultiStepContinuation((List)first, (ArrayList)second, completion, 0);
         step.receiver = value;
         return step;
      }
      case 1: {
         MultiStepContinuation step = new MultiStepContinuation((String)first, (PlanDao)second, completion, 1);
         step.receiver = value;
         return step;
      }
      case 2:
         // value is ignored here: the new instance keeps this instance's receiver, cast to
         // PlanSelectionModel, through the five-argument constructor.
         return new MultiStepContinuation((PlanSelectionModel)this.receiver, (IndexState)first, (PlanListState)second, completion, 2);
      case 3: {
         MultiStepContinuation step = new MultiStepContinuation((String)first, (String)second, completion, 3);
         step.receiver = value;
         return step;
      }
      case 4: {
         MultiStepContinuation step = new MultiStepContinuation((ControlState)first, (PeerState)second, completion, 4);
         step.receiver = value;
         return step;
      }
      case 5: {
         MultiStepContinuation step = new MultiStepContinuation((StateOwner)first, (ControlState)second, completion, 5);
         step.receiver = value;
         return step;
      }
      case 6: {
         MultiStepContinuation step = new MultiStepContinuation((SessionState)first, (ControlState)second, completion, 6);
         step.receiver = value;
         return step;
      }
      default:
         // Any caseIndex outside 0 to 6 becomes 7. As in case 2, the receiver comes from this
         // instance, not from value.
         return new MultiStepContinuation((FirstRunFlag)this.receiver, (SelectionTarget)first, (SelectionSource)second, completion, 7);
      }
   }

   @Override
	public final Object invokeSuspend(Object result) {
      // Every throwable from a body, checked or not, is rethrown unchanged through sneakyThrow.
      try {
         int caseIndex = this.caseIndex;
         // mode is passed to the launches in cases 4, 5 and 6. Case 0 passes null in that position
         // instead.
         LaunchMode mode = LaunchMode.UNDISPATCHED;
         // Used only by case 2, as the selection when the index is out of range.
         DataPlan noPlan = null;
         NoResult done = NoResult.VALUE;
         Object first = this.arg1;
         Object second = this.arg2;
         switch (caseIndex) {
            case 0: {
               CoroutineScope scope = (CoroutineScope)this.receiver;
               ResultChecks.ensureSuccess(result);
               Collection items = (List)first;
               int size = items.size();
               // One task is launched per item, each given its index i, the list and the ArrayList
               // in arg2. The loop returns without waiting for the tasks, and an empty list
               // launches none.
               for (int i = 0; i < size; i++) {
                  Launcher.launch(scope, null, null, new IndexedItemTask((ArrayList)second, i, items, null, 0), 3);
               }

               return done;
            }
            case 1: {
               PlanDao dao = (PlanDao)second;
               SqlConnection connection = (SqlConnection)this.receiver;
               ResultChecks.ensureSuccess(result);
               // Looks up a plan by hashed subscriber id. Only the first matching row is read.
               SqlStatement statement = connection.prepare("SELECT * FROM dataplan WHERE hashedSubscriberID = ?");
               DataPlan plan;
               try {
                  // The id binds to parameter 1, the only placeholder in the query.
                  statement.bindText((String)first, 1);
                  // Column indexes are looked up by name, so the column order in the table does
                  // not matter.
                  int hashedSubscriberIdColumn = ColumnLookup.indexOf(statement, "hashedSubscriberID");
                  int encryptedSubscriberIdColumn = ColumnLookup.indexOf(statement, "encryptedSubscriberID");
                  int simIndexColumn = ColumnLookup.indexOf(statement, "simIndex");
                  int carrierNameColumn = ColumnLookup.indexOf(statement, "carrierName");
                  int configuredColumn = ColumnLookup.indexOf(statement, "configured");
                  int startDateColumn = ColumnLookup.indexOf(statement, "startDate");
                  int intervalColumn = ColumnLookup.indexOf(statement, "interval");
                  int intervalMultiplierColumn = ColumnLookup.indexOf(statement, "intervalMultiplier");
                  int recurringColumn = ColumnLookup.indexOf(statement, "recurring");
                  int excludedAppsColumn = ColumnLookup.indexOf(statement, "excludedApps");
                  int notificationColumn = ColumnLookup.indexOf(statement, "notification");
                  int liveNotificationColumn = ColumnLookup.indexOf(statement, "liveNotification");
                  int budgetWarningColumn = ColumnLookup.indexOf(statement, "budgetWarning");
                  int safetyWarningColumn = ColumnLookup.indexOf(statement, "safetyWarning");
                  int lastSafetyStateColumn = ColumnLookup.indexOf(statement, "lastSafetyState");
                  int budgetOvershotNotifiedColumn = ColumnLookup.indexOf(statement, "budgetOvershotNotified");
                  int mainDataSizeColumn = ColumnLookup.indexOf(statement, "mainDataSize");
                  int mainDataSizeUnitColumn = ColumnLookup.indexOf(statement, "mainDataSizeUnit");
                  int mainDataUsedColumn = ColumnLookup.indexOf(statement, "mainDataUsed");
                  int mainStartStampColumn = ColumnLookup.indexOf(statement, "mainStartStamp");
                  int mainExpiryStampColumn = ColumnLookup.indexOf(statement, "mainExpiryStamp");
                  int extrasColumn = ColumnLookup.indexOf(statement, "extras");
                  int lastUpdateStampColumn = ColumnLookup.indexOf(statement, "lastUpdateStamp");
                  int uiBackgroundColumn = ColumnLookup.indexOf(statement, "uiBackground");
                  int uiColorColumn = ColumnLookup.indexOf(statement, "uiColor");
                  int noteColumn = ColumnLookup.indexOf(statement, "note");
                  // If step finds no row, plan is null instead of an exception being thrown.
                  if (statement.step()) {
                     String hashedSubscriberId = statement.getText(hashedSubscriberIdColumn);
                     String encryptedSubscriberId = statement.getText(encryptedSubscriberIdColumn);
                     // The (int) cast keeps only the low 32 bits of the stored long.
                     int simIndex = (int)statement.getLong(simIndexColumn);
                     String carrierName = statement.getText(carrierNameColumn);
                     // Integer columns are read as booleans by comparing with zero: a stored 0
                     // gives false, and 1 or any other value, such as 2, gives true.
                     boolean configured = (int)statement.getLong(configuredColumn) != 0;
                     long startDate = statement.getLong(startDateColumn);
                     String intervalName = statement.getText(intervalColumn);
                     PlanConverters converters = dao.converters;
                     // A null interval text throws NullPointerException here, outside the try
                     // below, so it propagates instead of falling back.
                     intervalName.getClass();
                     ResetInterval interval;
                     try {
                        interval = ResetInterval.valueOf(intervalName);
                     } catch (Exception e) {
                        // Unknown stored values fall back to a monthly interval.
                        interval = ResetInterval.MONTH;
                     }

                     int intervalMultiplier = (int)statement.getLong(intervalMultiplierColumn);
                     boolean recurring = (int)statement.getLong(recurringColumn) != 0;
                     List excludedApps = PlanConverters.parseExcludedApps(statement.getText(excludedAppsColumn));
                     boolean notification = (int)statement.getLong(notificationColumn) != 0;
                     boolean liveNotification = (int)statement.getLong(liveNotificationColumn) != 0;
                     boolean budgetWarning = (int)statement.getLong(budgetWarningColumn) != 0;
                     boolean safetyWarning = (int)statement.getLong(safetyWarningColumn) != 0;
                     int lastSafetyState = (int)statement.getLong(lastSafetyStateColumn);
                     boolean budgetOvershotNotified = (int)statement.getLong(budgetOvershotNotifiedColumn) != 0;
                     long mainDataSizeValue = statement.getLong(mainDataSizeColumn);
                     // The size's raw long is wrapped in ByteSize, and its unit is parsed
                     // separately from its own column.
                     ByteSize mainDataSize = new ByteSize(mainDataSizeValue);
                     SizeUnit mainDataSizeUnit = PlanDao.parseSizeUnit(statement.getText(mainDataSizeUnitColumn));
                     long mainDataUsed = statement.getLong(mainDataUsedColumn);
                     long mainStartStamp = statement.getLong(mainStartStampColumn);
                     long mainExpiryStamp = statement.getLong(mainExpiryStampColumn);
                     List extras = PlanConverters.parseExtras(statement.getText(extrasColumn));
                     long lastUpdateStamp = statement.getLong(lastUpdateStampColumn);
                     int uiBackground = (int)statement.getLong(uiBackgroundColumn);
                     int uiColor = (int)statement.getLong(uiColorColumn);
                     String note = statement.getText(noteColumn);
                     plan = new DataPlan(hashedSubscriberId, encryptedSubscriberId, simIndex, carrierName, configured, startDate, interval, intervalMultiplier, recurring, excludedApps, notification, liveNotification, budgetWarning, safetyWarning, lastSafetyState, budgetOvershotNotified, mainDataSize, mainDataSizeUnit,
                           mainDataUsed, mainStartStamp, mainExpiryStamp, extras, lastUpdateStamp, uiBackground, uiColor, note);
                  } else {
                     plan = null;
                  }
               } finally {
                  // Closed in finally, so the statement is released whether reading the row
                  // succeeds or throws.
                  statement.close();
               }

               return plan;
            }
            case 2: {
               ResultChecks.ensureSuccess(result);
               PlanSelectionModel model = (PlanSelectionModel)this.receiver;
               IndexSource indexSource = (IndexState)first;
               int index = indexSource.currentIndex();
               ValueState plansState = (PlanListState)second;
               // currentIndex is read twice. Example: with 3 plans, index 2 selects the third plan
               // and index 3 gives null.
               DataPlan selected = index < ((List)plansState.getValue()).size() ? (DataPlan)((List)plansState.getValue()).get(indexSource.currentIndex()) : noPlan;
               // null is published too, so observers see that no plan is selected.
               model.selection.publish(selected);
               return done;
            }
            case 3: {
               ResultChecks.ensureSuccess(result);
               PreferenceStore store = (PreferenceStore)this.receiver;
               // Changes go to mutable, and the method returns mutable's snapshot; store is only
               // read here.
               PreferenceStore mutable = store.toMutable();
               String id = (String)first;
               String value = (String)second;
               PreferenceKey idsKey = PreferenceKeys.registeredIds;
               Set ids = (Set)store.get(idsKey);
               // A missing id set is treated as empty, so the first registration yields a set
               // holding just id.
               if (ids == null) {
                  ids = EmptySetValue.INSTANCE;
               }

               // The LinkedHashSet keeps earlier ids in their order and appends id. A duplicate
               // leaves the contents as they were: {a, b} plus b stays {a, b}.
               AbstractCollection updatedIds = new LinkedHashSet<>(CollectionSizing.capacityFor(ids.size() + 1));
               updatedIds.addAll((Collection)ids);
               updatedIds.add(id);
               mutable.set(idsKey, updatedIds);
               KeyFactory keyFactory = PreferenceKeys.keyFactory;
               keyFactory.getClass();
               // The value is stored under a key derived from id, so the id list and its value
               // land in the same snapshot.
               mutable.set(KeyFactory.keyFor(id), value);
               return mutable.toSnapshot();
            }
            case 4: {
               ResultChecks.ensureSuccess(result);
               CoroutineScope scope = (CoroutineScope)this.receiver;
               ControlState control = (ControlState)first;
               PeerState peer = (PeerState)second;
               // Two PairedTask variants, 1 and 2, are launched on the same scope over control and
               // peer. Only the second launch's result is returned.
               Launcher.launch(scope, null, mode, new PairedTask(control, peer, null, 1), 1);
               return Launcher.launch(scope, null, mode, new PairedTask(control, peer, null, 2), 1);
            }
            case 5: {
               ResultChecks.ensureSuccess(result);
               CoroutineScope scope = (CoroutineScope)this.receiver;
               StateOwner owner = (StateOwner)first;
               SessionState session = owner.session;
               ControlState control = (ControlState)second;
               // One callback is built and shared by the second and third tasks below.
               IndexedCallback callback = new IndexedCallback(15, session, owner);
               Launcher.launch(scope, null, mode, new SessionTask(session, control, null, 0), 1);
               Launcher.launch(scope, null, mode, new MultiArgTask(owner, session, control, callback, null, 27), 1);
               Launcher.launch(scope, null, mode, new SuspendLambdaTask(session, control, callback, null, 16), 1);
               return done;
            }
            case 6: {
               ResultChecks.ensureSuccess(result);
               CoroutineScope scope = (CoroutineScope)this.receiver;
               SessionState session = (SessionState)first;
               ControlState control = (ControlState)second;
               // Two SessionTask variants run with session and control, and a third is built with
               // the two arguments swapped. The third launch's result is returned.
               Launcher.launch(scope, null, mode, new SessionTask(session, control, null, 1), 1);
               Launcher.launch(scope, null, mode, new SessionTask(session, control, null, 2), 1);
               return Launcher.launch(scope, null, mode, new SessionTask(control, session, null), 1);
            }
            default: {
               SelectionSource source = (SelectionSource)second;
               SelectionTarget target = (SelectionTarget)first;
               ResultChecks.ensureSuccess(result);
               FirstRunFlag flag = (FirstRunFlag)this.receiver;
               Boolean seen = flag.seen;
               Boolean yes = Boolean.TRUE;
               // Nothing is applied while seen does not equal TRUE, as on a first run. A call that
               // completes sets seen to TRUE, so later runs copy both source values into target.
               if (Equality.equal(seen, yes)) {
                  target.applyFirst(source.first());
                  target.applySecond(source.second());
               }

               flag.seen = yes;
               return done;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Leaves receiver null; create sets it right after construction for cases 0, 1 and 3 to 6.
    */
   public MultiStepContinuation(Object arg1, Object arg2, Continuation2 completion, int caseIndex) {
      super(2, completion);
      this.caseIndex = caseIndex;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
