/*
 * Shows a fixed questionnaire of 20 questions as a list and submits a point total for it. initView
 * builds the questionnaire as JSON text, reads the orderid and courseids extras, parses the text
 * into the list field and hands that list to QuestionAdapter. Tapping a row builds a letter
 * summary of that question's picked options and opens a confirmation dialog; its positive button
 * moves to QuestiontwoActivity with the whole list and the tapped position. The submit button adds
 * the point of every answer whose isselect is 1 and sends that sum and the JSON text through the
 * presenter with type 0. onRespose then opens PingceSuccesActivity or shows the server message,
 * and either onRespose or onError clears the loading indicator shown on submit.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.QuestionAdapter;
import com.lannorex.phoneapp.bean.BeanCepingResult;
import com.lannorex.phoneapp.bean.BeanQuestion;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.util.DestroyActivityUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Screen that hosts the questionnaire. BaseNetActivity is typed with the presenter and model
 * returned by getPresenter and getModel. The IConmmonView callbacks onRespose and onError receive
 * the outcome of the presenter.getData call made on submit.
 */
public class QuestionActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {


    /**
     * Back row. Its click finishes this screen without submitting anything, handled in
     * onViewClicked.
     */
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    /**
     * Shows one row per parsed question. Its adapter and layout manager are attached in initView.
     */
    @BindView(R.id.recyclerti)
    RecyclerView recyclerti;
    /**
     * Submit button. Its click computes zongfen and sends the request in onViewClicked.
     */
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;
    /**
     * Most recent confirmation dialog. It is replaced on every row tap, and the button callbacks
     * dismiss it through this field, so they act on whichever instance was assigned last.
     */
    private CommonDialog dialog;
    /**
     * Summary of the tapped question's picked letters, rebuilt from empty on each tap. Every
     * letter gets a leading space, so picked ["A", "B", "C"] gives " A B C".
     */
    private String xuanxiang="";
    /**
     * Value of the courseids intent extra, or 0 when the extra is absent. It goes to
     * QuestiontwoActivity, into the submission and on to PingceSuccesActivity.
     */
    private int courseids;
    /**
     * Value of the orderid intent extra, or 0 when absent. It goes to QuestiontwoActivity and is
     * the last argument of the submission call.
     */
    private int orderid;
    /**
     * Questionnaire JSON text, assigned once in initView. It is parsed into list and also sent
     * unchanged as the submission payload, so later changes to the parsed beans never alter this
     * string.
     */
    private String json;
    /**
     * Sum of the points of all selected answers. It is reset to 0 before each summation, so
     * repeated submits do not pile up.
     */
    private int zongfen = 0;
    /**
     * Parsed questions. The same reference is given to QuestionAdapter, read by the row click
     * listener and the submit sum, and passed as the beanlist extra.
     */
    private List<BeanQuestion> list;


    /**
     * Calls the base onCreate first, then registers this instance with DestroyActivityUtil under
     * the key "QuestionActivity".
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DestroyActivityUtil.addDestoryActivityToMap(this, "QuestionActivity");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    /**
     * Builds the questionnaire text, reads the intent extras, parses the text and connects the
     * list to the RecyclerView and its row-click listener. json must be set before it is parsed,
     * and list must be set before the adapter is created from it.
     */
    @Override
    public void initView() {
        // Each of the 20 objects has a string id from "1" to "20", a title, a picked array of
        // option letters and an answers array whose entries carry opt, cont, point and isselect.
        // Questions 9 and 12 also set ismult to true and pick three letters each. In every
        // question the answers named in picked have isselect 1 and the others have 2. The tap
        // summary reads only picked and the submit sum reads only isselect, so the two describe
        // the same choice only while they are kept in step.
        json = " [\n" +
                "  {\n" +
                "    \"id\": \"1\",\n" +
                "    \"title\": \"您的主要收入来源是\",\n" +
                "    \"picked\": [" +
                "\"A\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"工资、劳务报酬\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"生产经营所得\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"利息、股息、转让证券等金融性资产收入\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"出租、出售房地产等非金融性资产收入\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"E\",\n" +
                "        \"cont\": \"无固定收入\",\n" +
                "        \"point\": 0,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"2\",\n" +
                "    \"title\": \"最近您家庭预计进行证券投资的资金占家庭现有总资产(不含自住、自用房产及汽车等固定资产)的比例是\",\n" +
                "    \"picked\": [" +
                "\"B\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"70%以上\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"50%-70%\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"30%－50%\",\n" +
                "        \"point\": 4,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"10%－30%\",\n" +
                "        \"point\": 5,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"E\",\n" +
                "        \"cont\": \"10%以下\",\n" +
                "        \"point\": 6,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"3\",\n" +
                "    \"title\": \"您是否有尚未清偿的数额较大的债务，如有，其性质是\",\n" +
                "    \"picked\": [" +
                "\"A\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"没有\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"有，住房抵押贷款等长期定额债务\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"有，信用卡欠款、消费信贷等短期信用债务\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"有，亲朋之间借款\",\n" +
                "        \"point\": 0,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"4\",\n" +
                "    \"title\": \"您可用于投资的资产数额（包括金融资产和不动产）为\",\n" +
                "    \"picked\": [" +
                "\"C\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"不超过50万元人民币\",\n" +
                "        \"point\": 0,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"50万-300万元（不含）人民币\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"300万-1000万元（不含）人民币\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"1000万元人民币以上\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"5\",\n" +
                "    \"title\": \"以下描述中何种符合您的实际情况\",\n" +
                "    \"picked\": [" +
                "\"D\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"现在或此前曾从事金融、经济或财会等与金融产品投资相关的工作超过两年\",\n" +
                "        \"point\": 5,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"已取得金融、经济或财会等与金融产品投资相关专业学士以上学位\",\n" +
                "        \"point\": 5,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"取得证券从业资格、期货从业资格、注册会计师证书（CPA）或注册金融分析师证书（CFA）中的一项及以上\",\n" +
                "        \"point\": 5,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"我不符合以上任何一项描述\",\n" +
                "        \"point\": 0,\n" +
                "        \"isselect\":1\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"6\",\n" +
                "    \"title\": \"您的投资经验可以被概括为\",\n" +
                "    \"picked\": [" +
                "\"C\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"有限：除银行活期账户和定期存款外，我基本没有其他投资经验\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"一般：除银行活期账户和定期存款外，我购买过基金、保险等理财产品，但还需要进一步的指导\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"丰富：我是一位有经验的投资者，参与过股票、基金等产品的交易，并倾向于自己做出投资决策\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"非常丰富：我是一位非常有经验的投资者，参与过权证、期货或创业板等高风险产品的交易\",\n" +
                "        \"point\": 5,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"7\",\n" +
                "    \"title\": \"有一位投资者一个月内做了15笔交易（同一品种买卖各一次算一笔），您认为这样的交易频率\",\n" +
                "    \"picked\": [" +
                "\"B\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"太高了\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"偏高\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"正常\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"偏低\",\n" +
                "        \"point\": 4,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"8\",\n" +
                "    \"title\": \"过去一年时间内，您购买的不同产品或接受的不同服务（含同一类型的不同产品或服务）的数量是\",\n" +
                "    \"picked\": [" +
                "\"A\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"5个以下\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"6至10个\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"11至15个\",\n" +
                "        \"point\": 4,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"16个以上\",\n" +
                "        \"point\": 6,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"9\",\n" +
                "    \"ismult\": true,\n" +
                "    \"title\": \"以下金融产品或服务，您投资经验在两年以上的有\",\n" +
                "    \"picked\": [" +
                "\"A\", \"B\", \"C\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"银行存款等\",\n" +
                "        \"point\": 0,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"债券、货币市场基金、债券型基金或其它固定收益类产品等\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"股票、混合型基金、偏股型基金、股票型基金等权益类投资品种等\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"期货、融资融券\",\n" +
                "        \"point\": 4,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"E\",\n" +
                "        \"cont\": \"复杂金融产品、其他产品或服务\",\n" +
                "        \"point\": 6,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"10\",\n" +
                "    \"title\": \"如果您曾经从事过金融市场投资，在交易较为活跃的月份，平均月交易额大概是多少\",\n" +
                "    \"picked\": [" +
                "\"C\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"10万元以内\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"10万元-30万元\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"30万元-100万元\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"100万元以上\",\n" +
                "        \"point\": 4,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"E\",\n" +
                "        \"cont\": \"从未从事过金融市场投资\",\n" +
                "        \"point\": 0,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"11\",\n" +
                "    \"title\": \"您用于证券投资的大部分资金不会用作其它用途的时间段为\",\n" +
                "    \"picked\": [" +
                "\"C\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"0到1年\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"0到5年\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"无特别要求\",\n" +
                "        \"point\": 5,\n" +
                "        \"isselect\":1\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"12\",\n" +
                "    \"ismult\": true,\n" +
                "    \"title\": \"您打算重点投资于哪些种类的投资品种\",\n" +
                "    \"picked\": [" +
                "\"A\", \"B\", \"C\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"债券、货币市场基金、债券基金等固定收益类投资品种\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"股票、混合型基金、偏股型基金、股票型基金等权益类投资品种\",\n" +
                "        \"point\": 4,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"期货、融资融券等\",\n" +
                "        \"point\": 5,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"复杂或高风险金融产品或服务\",\n" +
                "        \"point\": 6,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"E\",\n" +
                "        \"cont\": \"其他产品或服务\",\n" +
                "        \"point\": 6,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"13\",\n" +
                "    \"title\": \"假设有两种不同的投资：投资A预期获得5%的收益，有可能承担非常小的损失；投资B预期获得20%的收益，但有可能面临25%甚至更高的亏损。您将您的投资资产分配为\",\n" +
                "    \"picked\": [" +
                "\"B\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"全部投资于A\",\n" +
                "        \"point\": 0,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"大部分投资于A\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"两种投资各一半\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"大部分投资于B\",\n" +
                "        \"point\": 5,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"E\",\n" +
                "        \"cont\": \"全部投资于B\",\n" +
                "        \"point\": 6,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"14\",\n" +
                "    \"title\": \"当您进行投资时，您的首要目标是\",\n" +
                "    \"picked\": [" +
                "\"B\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"尽可能保证本金安全，不在乎收益率比较低\",\n" +
                "        \"point\": 0,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"产生一定的收益，可以承担一定的投资风险\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"产生较多的收益，可以承担较大的投资风险\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"实现资产大幅增长，愿意承担很大的投资风险\",\n" +
                "        \"point\": 4,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"15\",\n" +
                "    \"title\": \"您认为自己能承受的最大投资损失是多少\",\n" +
                "    \"picked\": [" +
                "\"B\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"尽可能保证本金安全\",\n" +
                "        \"point\": 0,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"一定的投资损失\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"较大的投资损失\",\n" +
                "        \"point\": 4,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"损失可能超过本金\",\n" +
                "        \"point\": 6,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"16\",\n" +
                "    \"title\": \"您打算将自己的投资回报主要用于\",\n" +
                "    \"picked\": [" +
                "\"B\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"改善生活\",\n" +
                "        \"point\": 7,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"个体生产经营或证券投资以外的投资行为\",\n" +
                "        \"point\": 5,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"履行扶养、抚养或赡养义务\",\n" +
                "        \"point\": 4,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"本人养老或医疗\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"E\",\n" +
                "        \"cont\": \"偿付债务\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"17\",\n" +
                "    \"title\": \"您的年龄是\",\n" +
                "    \"picked\": [" +
                "\"B\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"18-30岁\",\n" +
                "        \"point\": 5,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"31-40岁\",\n" +
                "        \"point\": 7,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"41-50岁\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"51-60岁\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"E\",\n" +
                "        \"cont\": \"超过60岁\",\n" +
                "        \"point\": 0,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"18\",\n" +
                "    \"title\": \"今后五年时间内，您的父母、配偶以及未成年子女等需负法定抚养、扶养和赡养义务的人数为\",\n" +
                "    \"picked\": [" +
                "\"B\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"1-2人\",\n" +
                "        \"point\": 5,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"3-4人\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"5人以上\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"19\",\n" +
                "    \"title\": \"您的最高学历是\",\n" +
                "    \"picked\": [" +
                "\"C\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"高中或以下\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"大学专科\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"大学本科\",\n" +
                "        \"point\": 4,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"硕士及以上\",\n" +
                "        \"point\": 5,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\": \"20\",\n" +
                "    \"title\": \"您家庭的就业状况是\",\n" +
                "    \"picked\": [" +
                "\"A\"" +
                "],\n" +   //初始默认选中项
                "    \"answers\": [\n" +
                "      {\n" +
                "        \"opt\": \"A\",\n" +
                "        \"cont\": \"您与配偶均有稳定收入的工作\",\n" +
                "        \"point\": 4,\n" +
                "        \"isselect\":1\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"B\",\n" +
                "        \"cont\": \"您与配偶其中一人有稳定收入的工作\",\n" +
                "        \"point\": 3,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"C\",\n" +
                "        \"cont\": \"您与配偶均没有稳定收入的工作或者已退休\",\n" +
                "        \"point\": 2,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"D\",\n" +
                "        \"cont\": \"未婚，但有稳定收入的工作\",\n" +
                "        \"point\": 1,\n" +
                "        \"isselect\":2\n" +
                "      },\n" +
                "      {\n" +
                "        \"opt\": \"E\",\n" +
                "        \"cont\": \"未婚，目前暂无稳定收入的工作\",\n" +
                "        \"point\": 0,\n" +
                "        \"isselect\":2\n" +
                "      }\n" +
                "    ]\n" +
                "  }\n" +
                "]\n" +
                "\n" ;
        // getIntExtra returns 0 when the caller did not supply the extra, so a missing id becomes
        // 0 rather than an error.
        orderid = getIntent().getIntExtra("orderid", 0);
        courseids = getIntent().getIntExtra("courseids", 0);

        // The anonymous TypeToken subclass keeps the generic List<BeanQuestion> type through
        // erasure. Gson can therefore build BeanQuestion elements rather than untyped maps.
        Gson gson = new Gson();
        list = gson.fromJson(json, new TypeToken<List<BeanQuestion>>() {
        }.getType());


        // The adapter is given the same list reference that the click listener and the submit loop
        // read.
        final QuestionAdapter adapter = new QuestionAdapter(QuestionActivity.this, list);
        recyclerti.setAdapter(adapter);
        // A LinearLayoutManager with its default vertical orientation stacks the questions one per
        // row.
        recyclerti.setLayoutManager(new LinearLayoutManager(QuestionActivity.this));
        adapter.notifyDataSetChanged();
        // On a row tap, rebuilds xuanxiang from that question's picked letters and then opens the
        // confirmation dialog for the same position.
        adapter.setOnItemClickListener(new QuestionAdapter.OnItemClickListeners() {
            @Override
            public void onItemClicks(int position) {
                // Cleared first so the summary holds only the tapped question's letters, not those
                // of earlier taps.
                xuanxiang="";
                // The summary comes from picked, not from isselect. With the JSON defaults,
                // tapping position 0 gives " A" and tapping position 8 (question 9) gives " A B
                // C".
                List<String> picked = list.get(position).getPicked();
                // An empty picked list leaves xuanxiang empty, so the dialog text then lists no
                // letters.
                for (int j = 0; j < picked.size(); j++) {
                    String letter = picked.get(j);
                    xuanxiang=xuanxiang+" "+letter;
                }
                todialog(position);

            }
        });
    }

    /**
     * Builds a new CommonDialog asking whether to change the answer, with xuanxiang in its
     * message. xuanxiang must already be rebuilt for this position, which the click listener does
     * just before calling here.
     */
    private void todialog(final int position) {

        dialog = new CommonDialog(QuestionActivity.this);
        // xuanxiang is joined straight after the prefix, and its leading space separates the
        // prefix from the first letter, e.g. "本题选项为 A B C,点击确认将重新答题".
        dialog.setMessage("本题选项为"+xuanxiang+",点击确认将重新答题").setTitle("是否修改本选项？").setIseditvisb(false).setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Dismisses the dialog before starting the next screen. This activity is not
                // finished, so it stays under QuestiontwoActivity on the back stack.
                dialog.dismiss();
                Intent intent = new Intent(QuestionActivity.this, QuestiontwoActivity.class);
                // The tapped position and the whole question list travel as extras. The
                // Serializable cast works only if the list object Gson returned implements
                // Serializable, and writing the extra also needs the BeanQuestion elements to be
                // serializable.
                intent.putExtra("tiposition", position);
                intent.putExtra("beanlist", (Serializable) list);
                intent.putExtra("courseids", courseids);
                intent.putExtra("orderid", orderid);
                startActivity(intent);
            }

            // Only closes the dialog. picked, xuanxiang and the list stay as they are.
            @Override
            public void onNegtiveClick() {
                dialog.dismiss();

            }

        }).show();
    }


    /**
     * Empty, because all setup, including parsing, happens in initView.
     */
    @Override
    public void initData() {

    }


    /**
     * Supplies the presenter whose getData call sends the submission. Each call returns a new
     * instance.
     */
    @Override
    public ConmmonPresenter getPresenter() {
        return new ConmmonPresenter();
    }

    /**
     * Supplies the model type the base class is declared with. Each call returns a new instance.
     */
    @Override
    public FirstPageModel getModel() {
        return new FirstPageModel();
    }

    /**
     * Handles the submission result. The type 0 response object must be a BeanCepingResult,
     * because it is cast directly.
     */
    @Override
    public void onRespose(int type, int apiType, Object response) {
        // The submit call passes 0 as its first argument, and only type 0 is handled here.
        // Any other type is ignored.
        if (type == 0) {
            // Clears the indicator shown by the submit click before branching, so it is hidden on
            // both the success path and the message path.
            dismissLoading();
            BeanCepingResult bean = (BeanCepingResult) response;
            int code = bean.getCode();
            String msg = bean.getMsg();
            // Only code 10001 leads to the result screen. Any other code shows msg as a short
            // toast and leaves the user on this screen.
            if (code == 10001) {
                // score_res from the response data goes to PingceSuccesActivity as the scoreres
                // extra, together with courseids. zongfen itself is not passed on.
                String score_res = bean.getData().getScore_res();

                Intent intent = new Intent(this, PingceSuccesActivity.class);
                intent.putExtra("scoreres", score_res);
                intent.putExtra("courseids", courseids);
                // This screen is not finished here, so pressing back on the result screen returns
                // to the questionnaire.
                startActivity(intent);

            } else {
                ToastUtils.showShort(msg);
            }
        }

    }

    /**
     * Clears the loading indicator and shows a toast with a fixed prefix and the exception
     * message. Java string concatenation turns a null message into the text "null".
     */
    @Override
    public void onError(int apiType, Throwable ex) {
        dismissLoading();
        ToastUtils.showShort("网络请求失败" + ex.getMessage());
    }


    /**
     * Handles the two bound clicks by view id. Back finishes the screen; submit totals the
     * selected points and sends the request.
     */
    @OnClick({R.id.lin_back, R.id.btn_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                // Leaves without sending anything. Any answers changed in the list are not
                // submitted.
                finish();
                break;
            case R.id.btn_tijiao:
                // The loading indicator started here is dismissed in onRespose when the type 0
                // response arrives, or in onError when the request fails.
                showLoading();

                // Reset so the total covers only this pass over list.
                zongfen = 0;
                // Goes through every answer of every question, so multi-select questions such as 9
                // and 12 add one point for each selected answer. While every isselect still holds
                // its JSON value, the total is 67:
                // 3+3+3+2+0+3+2+1+(0+1+2)+3+5+(2+4+5)+1+2+2+5+7+3+4+4.
                for (int i = 0; i < list.size(); i++) {
                    List<BeanQuestion.AnswersBean> answers = list.get(i).getAnswers();
                    for (int j = 0; j < answers.size(); j++) {
                        // Only the value 1 counts. The value 2, which the JSON uses for unselected
                        // options, and any other value add nothing.
                        if (answers.get(j).getIsselect() == 1) {
                            int point = answers.get(j).getPoint();
                            zongfen = zongfen + point;
                            //说明该选项被选中了，取出分数
                        }
                    }
                }
                // The leading 0 is the type that onRespose checks. The payload is the json text
                // from initView, not a serialisation of list, sent together with zongfen and the
                // two ids.
                presenter.getData(0, ApiConfig.POST_SAVEPINGCEJSON, courseids, json, zongfen, orderid);
                break;

        }
    }
}
